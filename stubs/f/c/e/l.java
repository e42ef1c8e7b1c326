// Stand-in for the tracing library's span context; e is the invalid context.
package f.c.e;

public final class l {
    public static final l e = new l();
}
