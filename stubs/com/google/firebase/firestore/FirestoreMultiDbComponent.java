// Stand-in for the Firestore component: a file-backed store, one JSON file per document under the
// folder in system property firestore.dir (default target/firestore).
package com.google.firebase.firestore;

import java.io.File;

public class FirestoreMultiDbComponent {
    /** The database by name; there is one store, so the name only selects its root folder. */
    public FirebaseFirestore get(String databaseId) {
        return new FirebaseFirestore(new File(System.getProperty("firestore.dir", "target/firestore")));
    }
}
