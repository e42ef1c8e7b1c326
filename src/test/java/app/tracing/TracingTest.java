/*
 * Checks that the no-op binary format writes an empty array for the invalid span context and
 * ignores any input bytes when reading. It also checks that it rejects null arguments with a
 * NullPointerException whose message names the parameter.
 */
package app.tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

import io.opencensus.trace.SpanContext;

public class TracingTest {

    @Test
    public void noOpCodecEncodesEmptyAndDecodesInvalid() throws Exception {
        BinaryFormat format = BinaryFormat.NOOP_BINARY_FORMAT;
        assertEquals(0, format.toByteArray(SpanContext.INVALID).length);
        // Any bytes decode to the very same INVALID instance, not just an equal one, which
        // assertSame checks.
        assertSame(SpanContext.INVALID, format.fromByteArray(new byte[]{1, 2, 3}));
        new SampledSpanStore.NoopSampledSpanStore();
        try {
            format.toByteArray(null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("spanContext", e.getMessage());
        }
        try {
            format.fromByteArray(null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("bytes", e.getMessage());
        }
    }
}
