// Stand-in for firebase-auth's FirebaseAuthInvalidUserException (the registry does not serve Firebase).
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends Exception {
    public FirebaseAuthInvalidUserException(String message) {
        super(message);
    }
}
