// Stand-in for Firebase Auth phone verification: "sends" a fresh random 6-digit code by writing it
// to the log (tag PhoneAuthStub) and to System.out, where the user reads it and types it in.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PhoneAuthProvider {

    static final String TAG = "PhoneAuthStub";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** verificationId -> code sent for it; an entry is used up by a successful sign-in. */
    static final Map<String, String> SENT_CODES = new ConcurrentHashMap<>();

    public abstract static class OnVerificationStateChangedCallbacks {

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    /**
     * No SMS is sent and onVerificationCompleted is never called in this stub, while the real
     * provider texts the code and may complete verification on its own through instant
     * verification or auto-retrieval.
     */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        if (!options.phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseException(
                    "The format of the phone number provided is incorrect. Please enter the phone number "
                            + "in E.164 format: [+][country code][subscriber number including area code].")));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        SENT_CODES.put(verificationId, code);
        String line = "Verification code for " + options.phoneNumber + ": " + code;
        Log.i(TAG, line);
        System.out.println(TAG + ": " + line);
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
        main.postDelayed(() -> callbacks.onCodeAutoRetrievalTimeOut(verificationId), options.timeoutMillis);
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        if (verificationId == null || verificationId.isEmpty() || smsCode == null || smsCode.isEmpty()) {
            throw new IllegalArgumentException("Cannot create PhoneAuthCredential without verificationId and smsCode");
        }
        return new PhoneAuthCredential(verificationId, smsCode);
    }
}
