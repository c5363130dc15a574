// Stand-in for firebase-auth's FirebaseAuth (the registry does not serve Firebase): a plain sign-in service
// that keeps email and password accounts in memory for the life of the process. Every call answers with a
// completed play-services Task, so the app's listeners run on the main looper as they would on a phone.
package com.google.firebase.auth;

import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** Password of each account, by email address. */
    final Map<String, String> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (!wellFormed(email)) {
            return Tasks.forException(badlyFormatted());
        }
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseAuthWeakPasswordException("The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        if (accounts.containsKey(email)) {
            return Tasks.forException(inUse());
        }
        accounts.put(email, password);
        return signedIn(email);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!wellFormed(email)) {
            return Tasks.forException(badlyFormatted());
        }
        String known = accounts.get(email);
        if (known == null) {
            return Tasks.forException(noUser());
        }
        if (!known.equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The password is invalid or the user does not have a password."));
        }
        return signedIn(email);
    }

    /** No mail leaves this machine: the reset succeeds for a known account and fails for any other. */
    public Task<Void> sendPasswordResetEmail(String email) {
        if (!accounts.containsKey(email)) {
            return Tasks.forException(noUser());
        }
        return Tasks.forResult(null);
    }

    private Task<AuthResult> signedIn(String email) {
        currentUser = new FirebaseUser(this, email);
        return Tasks.forResult(new AuthResult() {
        });
    }

    static boolean wellFormed(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    static FirebaseAuthInvalidCredentialsException badlyFormatted() {
        return new FirebaseAuthInvalidCredentialsException("The email address is badly formatted.");
    }

    static FirebaseAuthUserCollisionException inUse() {
        return new FirebaseAuthUserCollisionException("The email address is already in use by another account.");
    }

    private static FirebaseAuthInvalidUserException noUser() {
        return new FirebaseAuthInvalidUserException("There is no user record corresponding to this identifier.");
    }
}
