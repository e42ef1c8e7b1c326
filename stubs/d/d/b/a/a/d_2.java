// Stand-in for the ads SDK's ad request, built from its builder's parameters.
package d.d.b.a.a;

import d.d.b.a.g.a.tb2;

public class d_2 {
    public final tb2 a;

    public d_2(a_2 builder, Object unused) {
        this.a = builder.a;
    }

    public static class a_2 {
        public final tb2 a = new tb2();
    }
}
