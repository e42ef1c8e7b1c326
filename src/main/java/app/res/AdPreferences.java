/*
 * Reads and writes the app's settings in a single private SharedPreferences file. Other classes
 * call prefs directly for keys such as the rating flag and the theme index. Writes go through
 * commit, which stores synchronously on the calling thread. The last full-ad show time is kept
 * both on disk and in a static field.
 */
package app.res;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored values, all in the preferences file pref_general_mirror. */
public class AdPreferences {
    /**
     * Starts at 0 in each new process; this class never loads the stored value back into it.
     */
    public static long lastShowFullAdsTime;

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("pref_general_mirror", Context.MODE_PRIVATE);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).commit();
    }

    public static void setLastShowFullAdsTime(Context context, long time) {
        lastShowFullAdsTime = time;
        putLong(context, "LAST_SHOW_FULL_ADS", time);
    }

    public static void setLastClickFullAdsTime(Context context, long time) {
        putLong(context, "KEY_LAST_CLICK_FULL_ADS", time);
    }

    public static int getClickedFullAdsCount(Context context) {
        return (int) getLong(context, "KEY_CLICKED_FULL_ADS_COUNT", 0);
    }

    /** Set only by a completed purchase, which this app does not offer. */
    public static boolean isAdFree(Context context) {
        return prefs(context).getBoolean("KEY_AD_FREE", false);
    }

    public static int getFrameStyle(Context context) {
        return prefs(context).getInt("KEY_FRAME_STYLE", 0);
    }
}
