// Stand-in for the ads SDK's request configuration.
package d.d.b.a.a;

import java.util.List;

public class m {
    public final List<String> d;

    public m(int childDirected, int underAge, String maxRating, List<String> testDeviceIds, Object unused) {
        this.d = testDeviceIds;
    }
}
