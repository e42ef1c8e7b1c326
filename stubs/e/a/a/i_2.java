// Stand-in for the rate dialog library's listener: a(which) a star chosen (0..4), a(stars, review)
// a review sent.
package e.a.a;

public interface i_2 {
    void a(int which);

    void a(float stars, String review);
}
