// Stand-in for firebase-firestore's FirebaseFirestore (the registry does not serve Firebase): a small
// in-memory document store. Documents are kept by their slash-separated path; there is no canned data.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Fields of each stored document, by path, such as glitch/rp1/en/données. */
    final Map<String, Map<String, Object>> documents = new HashMap<>();
    /** While false, reads fail as they do offline with nothing cached. */
    boolean network = true;

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public Task<Void> disableNetwork() {
        network = false;
        return Tasks.forResult(null);
    }

    public Task<Void> enableNetwork() {
        network = true;
        return Tasks.forResult(null);
    }
}
