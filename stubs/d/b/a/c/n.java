// Stand-in for an analytics custom event: a name and its attributes in b.
package d.b.a.c;

public class n {
    public final String a;
    public final c_2 b = new c_2();

    public n(String name) {
        this.a = name;
    }

    @Override
    public String toString() {
        return a + " " + b.a;
    }
}
