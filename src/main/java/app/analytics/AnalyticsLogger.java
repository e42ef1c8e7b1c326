/*
 * Reports named custom events through Crashlytics Answers. Every helper funnels into log, which
 * reads the rest of its arguments as alternating keys and values and turns both into strings. When
 * a context is given, log also adds the app's package name and SDK level before sending. The ad,
 * banner, mirror-frame and theme helpers only fix the event name and keys, so the same event
 * always carries the same attribute names.
 */
package app.analytics;

import android.content.Context;
import android.os.Build;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

/** Each call sends one custom event with the values it is given. */
public class AnalyticsLogger {

    public static void log(Context context, String name, Object... pairs) {
        CustomEvent event = new CustomEvent(name);
        // Pairs are read two at a time, and a trailing key without a value is dropped: log(ctx,
        // "E", "a", 1, "b") sends only a=1. String.valueOf turns null into "null" and a boolean
        // into "true" or "false".
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            event.putCustomAttribute(String.valueOf(pairs[i]), String.valueOf(pairs[i + 1]));
        }
        // With a null context the package and SDK attributes are left out, as happens in
        // logAdFailed.
        if (context != null) {
            addCommonAttributes(event, context);
        }
        Answers.getInstance().logCustom(event);
    }

    public static void addCommonAttributes(CustomEvent event, Context context) {
        event.putCustomAttribute("package", context.getPackageName());
        event.putCustomAttribute("sdk", String.valueOf(Build.VERSION.SDK_INT));
    }

    public static void logAdClicked(Context context, String placement, boolean fullScreen) {
        log(context, "Full-Clicked ads", "Context", placement, "fullScreen", fullScreen);
    }

    public static void logAdLoaded(Context context, String placement, boolean fullScreen) {
        log(context, "Full-Loaded ads", "Context", placement, "fullScreen", fullScreen);
    }

    public static void logAdOpened(Context context, String placement, boolean fullScreen) {
        log(context, "Full-Opened ads", "Context", placement, "fullScreen", fullScreen);
    }

    public static void logAdFailed(String error) {
        log(null, "Full-Failed ads", "error", error);
    }

    public static void logBannerFailed(Context context, String network, String placement, int errorCode) {
        log(context, "Banner-Failed ads", "source", network, "Context", placement, "errorCode", errorCode);
    }

    public static void logBannerLoaded(Context context, String network, String placement, int seconds) {
        log(context, "Banner-Loaded ads", "source", network, "Context", placement, "time", seconds);
    }

    public static void logBannerOpened(Context context, String network, String placement) {
        log(context, "Banner-Opened ads", "source", network, "Context", placement);
    }

    public static void logMirrorFrameSelected(Context context, int frameIndex, int group, int frameStyle) {
        log(context, "Mirror frame", "index", frameIndex, "group", group, "style", frameStyle);
    }

    public static void logThemeColor(Context context, int colorIndex) {
        log(context, "Theme color", "index", colorIndex);
    }
}
