// Stand-in for an analytics event's attributes.
package d.b.a.c;

import java.util.LinkedHashMap;
import java.util.Map;

public class c_2 {
    public final Map<String, String> a = new LinkedHashMap<>();

    public void a(String key, String value) {
        a.put(key, value);
    }
}
