// Stand-in for the analytics service: records each event in this process and prints it. No network.
package d.b.a.c;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    private static final b_2 instance = new b_2();
    public final List<n> events = new ArrayList<>();

    public static b_2 k() {
        return instance;
    }

    public synchronized void a(n event) {
        events.add(event);
        System.out.println("Analytics: " + event);
    }
}
