/*
 * Provides a no-op sampled-span store built on OpenCensus types. Loading NoopSampledSpanStore runs
 * its static block once per class loader, before the first instance exists. That block creates a
 * per-span-name summary from two empty count maps. The constructor sets no fields.
 */
package app.tracing;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import io.opencensus.trace.export.SampledSpanStore.PerSpanNameSummary;

public abstract class SampledSpanStore {
    public static final class NoopSampledSpanStore extends SampledSpanStore {
        static {
            // Both source maps are empty, so the summary built below gets two empty, unmodifiable
            // count maps.
            Map latencySampledSpans = Collections.emptyMap();
            Map errorSampledSpans = Collections.emptyMap();
            // requireNonNull throws NullPointerException carrying the given name; emptyMap never
            // returns null, so these checks pass.
            Objects.requireNonNull(latencySampledSpans, "numbersOfLatencySampledSpans");
            // Copied into a new HashMap before wrapping, so later changes to the source map cannot
            // reach the wrapper.
            Map latencyCounts = Collections.unmodifiableMap(new HashMap<>(latencySampledSpans));
            Objects.requireNonNull(errorSampledSpans, "numbersOfErrorSampledSpans");
            Map errorCounts = Collections.unmodifiableMap(new HashMap<>(errorSampledSpans));
            PerSpanNameSummary.create(latencyCounts, errorCounts);
        }

        public NoopSampledSpanStore() {
            new HashSet<>();
        }
    }

    public abstract static class c_3 {}
}
