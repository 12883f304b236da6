// Stand-in for Google Sign-In (play-services-auth): the account picker, which signs in with the
// device's Google account taken from the system property stub.google.account ("id,email,name").
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Finishes at once: RESULT_OK with the account, or RESULT_CANCELED when no account is set. */
public class SignInActivity extends Activity {

    static final String EXTRA_WANT_EMAIL = "stub.wantEmail";
    static final String EXTRA_WANT_PROFILE = "stub.wantProfile";
    static final String EXTRA_ID = "id";
    static final String EXTRA_EMAIL = "email";
    static final String EXTRA_NAME = "name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] account = System.getProperty("stub.google.account", "").split(",", 3);
        if (account.length < 3 || account[0].trim().isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent data = new Intent().putExtra(EXTRA_ID, account[0].trim());
        if (getIntent().getBooleanExtra(EXTRA_WANT_EMAIL, false)) {
            data.putExtra(EXTRA_EMAIL, account[1].trim());
        }
        if (getIntent().getBooleanExtra(EXTRA_WANT_PROFILE, false)) {
            data.putExtra(EXTRA_NAME, account[2].trim());
        }
        // Kept as the last signed-in account, as the real sign-in does.
        GoogleSignIn.prefs(this).edit()
                .putString(EXTRA_ID, data.getStringExtra(EXTRA_ID))
                .putString(EXTRA_EMAIL, data.getStringExtra(EXTRA_EMAIL))
                .putString(EXTRA_NAME, data.getStringExtra(EXTRA_NAME))
                .apply();
        setResult(RESULT_OK, data);
        finish();
    }
}
