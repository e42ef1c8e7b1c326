/*
 * Static helpers over AdPreferences, AnalyticsLogger and the media store. drawPicture renders the
 * preview and then the overlay into one bitmap. savePicture writes such a bitmap as a PNG in the
 * shared Pictures folder, asks the media scanner to index it, and returns the file it wrote.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.analytics.AnalyticsLogger;
import app.res.AdPreferences;
import app.ui.listener.MediaScanListener;

/** Stored settings, named events and the picture saved for sharing. */
public final class AppUtils {

    public static void savePreference(Context context, String key, String value) {
        AdPreferences.prefs(context).edit().putString(key, value).commit();
    }

    public static void savePreference(Context context, String key, int value) {
        AdPreferences.prefs(context).edit().putInt(key, value).commit();
    }

    public static void logEvent(Context context, String eventName) {
        // No pairs are passed, so the event carries only the common attributes.
        AnalyticsLogger.log(context, eventName);
    }

    public static void logFeedback(Context context, String email, int attachments, String deviceInfo) {
        AnalyticsLogger.log(context, "Feedback", "email", email, "attachments", attachments, "device", deviceInfo);
    }

    /** The preview with the overlay drawn over it, at the preview's size. */
    public static Bitmap drawPicture(View preview, View overlay, int index) {
        // The preview must already be laid out: a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        preview.draw(canvas);
        // Drawn second, so the overlay sits on top of the preview.
        overlay.draw(canvas);
        return bitmap;
    }

    /** Saves the picture as a PNG in the public Pictures folder and has the media scanner scan it. */
    public static File savePicture(Context context, Bitmap bitmap) throws IOException {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Creation is tried only when the folder is missing, and a failed mkdirs becomes an
        // IOException.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        // Named magnifier_ plus the current time in milliseconds; two saves in the same
        // millisecond share the name, and the second replaces the first.
        File file = new File(folder, "magnifier_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // The stream is closed before scanning starts, so the scanner sees the finished file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                new String[]{"image/png"}, new MediaScanListener(null));
        return file;
    }
}
