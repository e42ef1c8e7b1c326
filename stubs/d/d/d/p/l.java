// Stand-in for the Firestore component: a file-backed store, one JSON file per document under the
// folder in system property firestore.dir (default target/firestore).
package d.d.d.p;

import java.io.File;

public class l {
    /** The database by name; there is one store, so the name only selects its root folder. */
    public e_2 a(String database) {
        return new e_2(new File(System.getProperty("firestore.dir", "target/firestore")));
    }
}
