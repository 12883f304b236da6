// Stand-in for the Facebook SDK (facebook-common): the login dialog, which logs in with the
// device's Facebook account taken from the system property stub.facebook.account
// ("id,email,name") and keeps the issued tokens for GraphRequest.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Finishes at once: RESULT_OK with a fresh token, or RESULT_CANCELED when no account is set. */
public class FacebookActivity extends Activity {

    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_TOKEN = "access_token";
    public static final String EXTRA_USER_ID = "user_id";

    /** Issued token -> {id, email, name}: what the Graph API knows about its user. */
    static final Map<String, String[]> ISSUED = new ConcurrentHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] account = System.getProperty("stub.facebook.account", "").split(",", 3);
        if (account.length < 3 || account[0].trim().isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        ISSUED.put(token, new String[]{account[0].trim(), account[1].trim(), account[2].trim()});
        ArrayList<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        setResult(RESULT_OK, new Intent()
                .putExtra(EXTRA_TOKEN, token)
                .putExtra(EXTRA_USER_ID, account[0].trim())
                .putStringArrayListExtra(EXTRA_PERMISSIONS, permissions != null ? permissions : new ArrayList<>()));
        finish();
    }
}
