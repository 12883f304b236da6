// Stand-in for Google Sign-In (play-services-auth): starts the sign-in screen and signs out.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** Starts SignInActivity, which answers through onActivityResult. */
    public Intent getSignInIntent() {
        return new Intent(context, SignInActivity.class)
                .putExtra(SignInActivity.EXTRA_WANT_EMAIL, options.email)
                .putExtra(SignInActivity.EXTRA_WANT_PROFILE, options.profile);
    }

    /** Forgets the cached account, so getLastSignedInAccount returns null. */
    public Task<Void> signOut() {
        GoogleSignIn.prefs(context).edit().clear().apply();
        return Tasks.forResult(null);
    }
}
