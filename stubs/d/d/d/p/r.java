// Stand-in for the Firestore read source.
package d.d.d.p;

public enum r {
    DEFAULT, SERVER, CACHE
}
