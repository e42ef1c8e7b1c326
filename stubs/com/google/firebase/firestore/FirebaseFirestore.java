// Stand-in for a Firestore database: a folder of collections.
package com.google.firebase.firestore;

import java.io.File;

public class FirebaseFirestore {
    private final File root;

    FirebaseFirestore(File root) {
        this.root = root;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(new File(root, collectionPath));
    }
}
