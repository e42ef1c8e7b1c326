// Stand-in for a Firestore document snapshot.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    /** The document's fields, null for a missing document. */
    public Map<String, Object> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "DocumentSnapshot" + data;
    }
}
