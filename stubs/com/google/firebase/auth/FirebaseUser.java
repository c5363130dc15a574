// Stand-in for firebase-auth's FirebaseUser (the registry does not serve Firebase): one account of the
// in-memory FirebaseAuth stand-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private String email;

    FirebaseUser(FirebaseAuth auth, String email) {
        this.auth = auth;
        this.email = email;
    }

    /** Moves this account to the new address, so that signing in works with it from now on. */
    public Task<Void> updateEmail(String newEmail) {
        if (!FirebaseAuth.wellFormed(newEmail)) {
            return Tasks.forException(FirebaseAuth.badlyFormatted());
        }
        if (auth.accounts.containsKey(newEmail)) {
            return Tasks.forException(FirebaseAuth.inUse());
        }
        auth.accounts.put(newEmail, auth.accounts.remove(email));
        email = newEmail;
        return Tasks.forResult(null);
    }
}
