// Stand-in for firebase-auth's FirebaseAuthInvalidCredentialsException (the registry does not serve Firebase).
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends Exception {
    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
