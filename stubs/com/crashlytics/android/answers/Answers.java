// Stand-in for the analytics service: records each event in this process and prints it. No network.
package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.List;

public class Answers {
    private static final Answers instance = new Answers();
    public final List<CustomEvent> events = new ArrayList<>();

    public static Answers getInstance() {
        return instance;
    }

    public synchronized void logCustom(CustomEvent event) {
        events.add(event);
        System.out.println("Analytics: " + event);
    }
}
