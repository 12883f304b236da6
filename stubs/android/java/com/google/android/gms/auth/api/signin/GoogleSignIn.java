// Stand-in for Google Sign-In (play-services-auth): entry points over the device account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED */
    static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** The account of the last completed sign-in, until signOut. */
    @Nullable
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains(SignInActivity.EXTRA_ID)) {
            return null;
        }
        return new GoogleSignInAccount(prefs.getString(SignInActivity.EXTRA_ID, null),
                prefs.getString(SignInActivity.EXTRA_EMAIL, null),
                prefs.getString(SignInActivity.EXTRA_NAME, null));
    }

    /** Reads the account SignInActivity returned; fails with ApiException when there is none. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
        if (data == null || data.getStringExtra(SignInActivity.EXTRA_ID) == null) {
            // Every missing account is reported here as cancelled; the real sign-in can also fail
            // with other status codes, such as a network error.
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign in cancelled")));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(SignInActivity.EXTRA_ID),
                data.getStringExtra(SignInActivity.EXTRA_EMAIL),
                data.getStringExtra(SignInActivity.EXTRA_NAME)));
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("stub_google_sign_in", Context.MODE_PRIVATE);
    }
}
