// Stand-in for the ads SDK's request parameters: d holds the test device ids.
package d.d.b.a.g.a;

import java.util.HashSet;
import java.util.Set;

public class tb2 {
    public final Set<String> d = new HashSet<>();
}
