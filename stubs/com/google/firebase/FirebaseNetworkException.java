// Stand-in for firebase-common's FirebaseNetworkException (the registry does not serve Firebase).
// The in-memory sign-in stand-in never reaches a network, so nothing here throws it; Registration catches it.
package com.google.firebase;

public class FirebaseNetworkException extends Exception {
}
