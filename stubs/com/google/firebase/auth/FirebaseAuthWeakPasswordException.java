// Stand-in for firebase-auth's FirebaseAuthWeakPasswordException (the registry does not serve Firebase).
// As in Firebase, it is a kind of FirebaseAuthInvalidCredentialsException.
package com.google.firebase.auth;

public class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {
    public FirebaseAuthWeakPasswordException(String message) {
        super(message);
    }
}
