// Stand-in for a Firestore collection: a folder in the file-backed store, <document>.json holding
// each document's fields as a JSON object.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.Map;
import java.util.UUID;

public class CollectionReference {
    private final File path;

    CollectionReference(File path) {
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(new File(path, documentPath + ".json"));
    }

    /** Adds a document with a new id to this collection. */
    public Task<DocumentReference> add(Map<String, Object> data) {
        DocumentReference document = document(UUID.randomUUID().toString());
        path.mkdirs();
        try (Writer writer = new FileWriter(document.file)) {
            new Gson().toJson(data, writer);
            return Tasks.forResult(document);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
