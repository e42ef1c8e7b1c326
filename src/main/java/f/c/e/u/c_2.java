package f.c.e.u;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public abstract class c_2 {
    public static final class b_2 extends c_2 {
        static {
            // Both source maps are empty, so the a_2 built below gets two empty, unmodifiable
            // count maps.
            Map latencySampledSpans = Collections.emptyMap();
            Map errorSampledSpans = Collections.emptyMap();
            Objects.requireNonNull(latencySampledSpans, "numbersOfLatencySampledSpans");
            // Copied into a new HashMap before wrapping, so later changes to the source map cannot
            // reach the wrapper.
            Map latencyCounts = Collections.unmodifiableMap(new HashMap<>(latencySampledSpans));
            Objects.requireNonNull(errorSampledSpans, "numbersOfErrorSampledSpans");
            Map errorCounts = Collections.unmodifiableMap(new HashMap<>(errorSampledSpans));
            new a_2(latencyCounts, errorCounts);
        }

        public b_2() {
            new HashSet<>();
        }
    }

    public abstract static class c_3 {}
}
