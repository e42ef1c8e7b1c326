/*
 * Holds the shared double-tap gate and turns ad error codes into readable text.
 */
package app.res;

import android.os.Handler;
import android.os.Looper;

import app.ads.util.ClickGate;
import app.ads.util.ResetFlagTask;

public class ErrorMapper {
    public static final ClickGate gate = new ClickGate();

    /** The double-tap gate: true while a click is still being handled, else takes the gate. */
    public static boolean isDoubleTap() {
        if (gate.busy) {
            return true;
        }
        gate.busy = true;
        // Posted on the main looper, so the gate stays taken for 500 ms: a tap at 0 ms passes, one
        // at 200 ms counts as a double tap, and one at 600 ms passes again.
        new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagTask(gate), 500);
        return false;
    }

    /** Names the ads SDK's error code for the placement. */
    public static String mapError(int code, String placement) {
        String name;
        switch (code) {
            case 0: name = "internal error"; break;
            case 1: name = "invalid request"; break;
            case 2: name = "network error"; break;
            case 3: name = "no fill"; break;
            // mapError(3, "Main") gives "Main: no fill"; any code outside 0 to 3 gives "Main:
            // unknown error".
            default: name = "unknown error";
        }
        return placement + ": " + name;
    }
}
