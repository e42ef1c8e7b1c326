// Stand-in for a Firestore document snapshot.
package d.d.d.p;

import java.util.Map;

public class g_2 {
    private final Map<String, Object> fields;

    g_2(Map<String, Object> fields) {
        this.fields = fields;
    }

    /** The document's fields, null for a missing document. */
    public Map<String, Object> b() {
        return fields;
    }

    @Override
    public String toString() {
        return "g_2" + fields;
    }
}
