// Stand-in for a Firestore collection or document reference: a path in the file-backed store,
// <collection>/<document>.json holding the document's fields as a JSON object.
package d.d.d.p;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;
import java.util.UUID;

import d.d.b.a.l.h_2;

public class e_2 {
    public final File path;

    e_2(File path) {
        this.path = path;
    }

    /** The collection or document below this one. */
    public e_2 a(String child) {
        return new e_2(new File(path, child));
    }

    /** Reads this document; a missing one gives a snapshot whose fields are null. */
    public h_2<g_2> a(r source) {
        File file = new File(path.getPath() + ".json");
        if (!file.isFile()) {
            return new h_2<>(new g_2(null), null);
        }
        try (Reader reader = new FileReader(file)) {
            Map<String, Object> fields = new Gson().fromJson(reader,
                    new TypeToken<Map<String, Object>>() { }.getType());
            return new h_2<>(new g_2(fields), null);
        } catch (Exception e) {
            return new h_2<>(null, e);
        }
    }

    /** Adds a document with a new id to this collection. */
    public h_2<e_2> b(Map<String, Object> fields) {
        e_2 document = a(UUID.randomUUID().toString());
        path.mkdirs();
        try (Writer writer = new FileWriter(document.path.getPath() + ".json")) {
            new Gson().toJson(fields, writer);
            return new h_2<>(document, null);
        } catch (Exception e) {
            return new h_2<>(null, e);
        }
    }
}
