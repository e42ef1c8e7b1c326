// Stand-in for a Firestore document: one JSON file of the file-backed store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.Map;

public class DocumentReference {
    final File file;

    DocumentReference(File file) {
        this.file = file;
    }

    /** Reads this document; a missing one gives a snapshot whose data is null. */
    public Task<DocumentSnapshot> get(Source source) {
        if (!file.isFile()) {
            return Tasks.forResult(new DocumentSnapshot(null));
        }
        try (Reader reader = new FileReader(file)) {
            Map<String, Object> data = new Gson().fromJson(reader,
                    new TypeToken<Map<String, Object>>() { }.getType());
            return Tasks.forResult(new DocumentSnapshot(data));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
