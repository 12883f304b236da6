// Stand-in for Firebase (firebase-common): an error reported by a Firebase service.
package com.google.firebase;

public class FirebaseException extends Exception {

    public FirebaseException(String message) {
        super(message);
    }
}
