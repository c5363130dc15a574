// Stand-in for firebase-firestore's FirebaseFirestore (the registry does not serve Firebase): a small
// in-memory document store. Documents are kept by their slash-separated path; there is no canned data.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Fields of each stored document, by path, such as glitch/rp1/en/données. */
    final Map<String, Map<String, Object>> documents = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
