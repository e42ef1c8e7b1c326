package f.c.e.v;

import java.util.Objects;

import f.c.e.l;

public abstract class a_2 {
    /**
     * Shared instance; it holds no state, so one copy can serve every caller.
     */
    public static final b_2 a = new b_2();

    /**
     * The no-op override below never throws c_2, although the contract allows it.
     */
    public abstract l a(byte[] bytes) throws c_2;

    public abstract byte[] a(l spanContext);

    // No-op implementation: encodes to an empty array and always decodes to the invalid context.
    public static final class b_2 extends a_2 {
        @Override
        public byte[] a(l spanContext) {
            Objects.requireNonNull(spanContext, "spanContext");
            return new byte[0];
        }

        @Override
        public l a(byte[] bytes) {
            Objects.requireNonNull(bytes, "bytes");
            return l.e;
        }
    }
}
