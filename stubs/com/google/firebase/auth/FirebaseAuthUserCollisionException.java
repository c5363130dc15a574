// Stand-in for firebase-auth's FirebaseAuthUserCollisionException (the registry does not serve Firebase).
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends Exception {
    public FirebaseAuthUserCollisionException(String message) {
        super(message);
    }
}
