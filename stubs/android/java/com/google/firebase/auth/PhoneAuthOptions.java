// Stand-in for Firebase Auth: what PhoneAuthProvider.verifyPhoneNumber needs.
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

public class PhoneAuthOptions {

    final String phoneNumber;
    final long timeoutMillis;
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

    private PhoneAuthOptions(Builder builder) {
        phoneNumber = builder.phoneNumber;
        timeoutMillis = builder.unit.toMillis(builder.timeout);
        callbacks = builder.callbacks;
    }

    /**
     * The auth argument is ignored in this stub, while the real builder keeps that instance and
     * verifies against it.
     */
    public static Builder newBuilder(FirebaseAuth auth) {
        return new Builder();
    }

    public static final class Builder {
        private String phoneNumber;
        private Long timeout;
        private TimeUnit unit;
        private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

        private Builder() {
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        /** How long the code may be auto-retrieved before onCodeAutoRetrievalTimeOut. */
        public Builder setTimeout(Long timeout, TimeUnit unit) {
            this.timeout = timeout;
            this.unit = unit;
            return this;
        }

        /**
         * The activity is dropped in this stub, while the real builder keeps it for verification
         * steps that need an activity on screen.
         */
        public Builder setActivity(Activity activity) {
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        /** Every request sends a fresh code, so a resend needs nothing more. */
        public Builder setForceResendingToken(PhoneAuthProvider.ForceResendingToken token) {
            return this;
        }

        public PhoneAuthOptions build() {
            if (phoneNumber == null || callbacks == null || timeout == null || unit == null) {
                throw new NullPointerException("Phone number, callbacks and timeout must be set");
            }
            return new PhoneAuthOptions(this);
        }
    }
}
