// Stand-in for Firebase Auth: a verification id paired with the code the user typed.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class PhoneAuthCredential {

    final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    @Nullable
    public String getSmsCode() {
        return smsCode;
    }
}
