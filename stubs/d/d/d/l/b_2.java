// Stand-in for the sign-in service: anonymous sign-in gives a new local user id. No network.
package d.d.d.l;

import java.util.UUID;

import d.d.b.a.l.h_2;

public class b_2 {
    private static final b_2 instance = new b_2();

    public static b_2 a() {
        return instance;
    }

    /** Signs in anonymously. */
    public h_2<c_2> b() {
        return new h_2<>(new c_2(UUID.randomUUID().toString()), null);
    }
}
