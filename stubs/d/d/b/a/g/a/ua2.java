// Stand-in for the ads SDK's global settings: keeps the request configuration.
package d.d.b.a.g.a;

import d.d.b.a.a.m;

public class ua2 {
    private static final ua2 instance = new ua2();
    public m b;

    public static ua2 a() {
        return instance;
    }

    public void a(m configuration) {
        b = configuration;
    }
}
