package f.c.e.v;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

import f.c.e.l;

public class TracingTest {

    @Test
    public void noOpCodecEncodesEmptyAndDecodesInvalid() throws Exception {
        assertEquals(0, a_2.a.a(l.e).length);
        assertSame(l.e, a_2.a.a(new byte[]{1, 2, 3}));
        new f.c.e.u.c_2.b_2();
        try {
            a_2.a.a((l) null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("spanContext", e.getMessage());
        }
        try {
            a_2.a.a((byte[]) null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("bytes", e.getMessage());
        }
    }
}
