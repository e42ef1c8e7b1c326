// Stand-in for the tracing library's span context parse error.
package f.c.e.v;

public class c_2 extends Exception {
}
