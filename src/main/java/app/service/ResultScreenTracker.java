/*
 * Static link between the ad screen and the interstitial's end: SplashActivity stores itself, and
 * onInterstitialDismissed finishes it once and clears the reference.
 */
package app.service;

import android.app.Activity;
import android.content.Context;

/** Remembers the screen that showFunnyResultAct opened, so the ad's end can close it. */
public class ResultScreenTracker {
    public static Activity resultScreen;

    public static void onInterstitialDismissed(Context context) {
        if (resultScreen != null) {
            resultScreen.finish();
            resultScreen = null;
        }
    }
}
