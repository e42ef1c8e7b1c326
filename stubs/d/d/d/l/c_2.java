// Stand-in for a sign-in result: the signed-in user's id.
package d.d.d.l;

public class c_2 {
    public final String a;

    public c_2(String uid) {
        this.a = uid;
    }
}
