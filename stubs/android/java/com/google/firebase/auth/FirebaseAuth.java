// Stand-in for Firebase Auth: signs in with a phone credential checked against the code sent.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Succeeds only for the exact code sent for the credential's verification id. */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String sent = PhoneAuthProvider.SENT_CODES.get(credential.verificationId);
        if (sent == null) {
            return Tasks.forException(new FirebaseException(
                    "The verification ID used to create the phone auth credential is invalid."));
        }
        if (!sent.equals(credential.getSmsCode())) {
            return Tasks.forException(new FirebaseException(
                    "The verification code from SMS is invalid. Please check and enter the correct verification code again."));
        }
        PhoneAuthProvider.SENT_CODES.remove(credential.verificationId);
        return Tasks.forResult(new AuthResult() {
        });
    }

    /** Nothing reads a current user here, so there is none to forget. */
    public void signOut() {
    }
}
