// Stand-in for firebase-firestore's DocumentReference (the registry does not serve Firebase). Reads and
// writes answer with completed play-services Tasks, whose listeners run on the main looper.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore store;
    private final String path;

    DocumentReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(store, path + "/" + collectionPath);
    }

    /** A document that was never set reads as a snapshot whose fields are all null. */
    public Task<DocumentSnapshot> get() {
        if (!store.network) {
            return Tasks.forException(new Exception("Failed to get document because the client is offline."));
        }
        return Tasks.forResult(new DocumentSnapshot(store.documents.get(path)));
    }

    /** Replaces the document's fields; the way data is loaded into the store. */
    public Task<Void> set(Map<String, Object> data) {
        store.documents.put(path, new HashMap<>(data));
        return Tasks.forResult(null);
    }
}
