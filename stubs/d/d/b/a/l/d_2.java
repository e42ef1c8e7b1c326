// Stand-in for a task's completion listener.
package d.d.b.a.l;

public interface d_2<T> {
    void a(h_2<T> task);
}
