// Stand-in for the ads SDK's listener base: a() closed, a(int) failed, b() impression,
// c() left the app, d() loaded, e() opened, m() clicked. Each does nothing here.
package d.d.b.a.a;

public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void m() {
    }
}
