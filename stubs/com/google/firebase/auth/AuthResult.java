// Stand-in for firebase-auth's AuthResult (the registry does not serve Firebase). The app reads nothing from it.
package com.google.firebase.auth;

public interface AuthResult {
}
