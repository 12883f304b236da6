// Stand-in for Firebase Auth: result of a successful sign-in.
package com.google.firebase.auth;

public interface AuthResult {
}
