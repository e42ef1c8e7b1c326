/*
 * Defines how a span context is turned into bytes and back for passing trace context between
 * processes. It also supplies one shared implementation that carries nothing: encoding yields an
 * empty array, and decoding ignores the bytes.
 */
package app.tracing;

import java.util.Objects;

import io.opencensus.trace.SpanContext;
import io.opencensus.trace.propagation.SpanContextParseException;

public abstract class BinaryFormat {
    /**
     * Shared instance; it holds no state, so one copy can serve every caller.
     */
    public static final NoopBinaryFormat NOOP_BINARY_FORMAT = new NoopBinaryFormat();

    /**
     * The no-op override below never throws SpanContextParseException, although the contract
     * allows it.
     */
    public abstract SpanContext fromByteArray(byte[] bytes) throws SpanContextParseException;

    public abstract byte[] toByteArray(SpanContext spanContext);

    // No-op implementation: encodes to an empty array and always decodes to the invalid context.
    public static final class NoopBinaryFormat extends BinaryFormat {
        @Override
        public byte[] toByteArray(SpanContext spanContext) {
            // A null context throws NullPointerException with the message spanContext; any other
            // context still gives a zero-length array.
            Objects.requireNonNull(spanContext, "spanContext");
            return new byte[0];
        }

        @Override
        public SpanContext fromByteArray(byte[] bytes) {
            // Any non-null array, including an empty one, decodes to the same invalid context.
            Objects.requireNonNull(bytes, "bytes");
            return SpanContext.INVALID;
        }
    }
}
