// Stand-in for the tracing library's sampled span counts.
package f.c.e.u;

import java.util.Map;

public class a_2 {
    public final Map latencyCounts;
    public final Map errorCounts;

    public a_2(Map latencyCounts, Map errorCounts) {
        this.latencyCounts = latencyCounts;
        this.errorCounts = errorCounts;
    }
}
