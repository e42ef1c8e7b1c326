/*
 * Shared Robolectric setup for the app's tests. reset clears static fields in the ad, error and
 * result-screen classes and the recorded analytics events. It then points Firestore at a new
 * temporary folder through the firestore.dir property, gives the shadow camera a back camera, and
 * makes shadowed AsyncTasks run inline. main starts the launcher activity as a device would, and
 * event and toast read back what the app logged and displayed.
 */
package kynguyen.app.magnifier;

import android.app.Application;
import android.hardware.Camera;
import android.os.Environment;
import android.widget.TextView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.ads.funny.InterstitialFunnyAds;
import app.res.AdPreferences;
import app.res.ErrorMapper;
import app.service.ResultScreenTracker;
import kynguyen.app.magnifier.view.activity.ActMain;

/** Test helpers: a clean start of the app as the launcher starts it, and what it logged and toasted. */
public final class Launch {
    /**
     * Folder created by the latest reset; tests read and plant documents under it.
     */
    public static File firestore;

    /**
     * Clears the static state a test leaves behind; gives Firestore a new folder, the device a back
     * camera and its usual storage folders.
     */
    public static void reset() throws Exception {
        ErrorMapper.gate.busy = false;
        InterstitialFunnyAds.setInterstitialAd(null);
        AdPreferences.lastShowFullAdsTime = 0;
        ResultScreenTracker.resultScreen = null;
        Answers.getInstance().events.clear();
        firestore = Files.createTempDirectory("firestore").toFile();
        // Set after the folder exists, so any code that reads the property sees this run's folder.
        System.setProperty("firestore.dir", firestore.getPath());
        Camera.CameraInfo backCamera = new Camera.CameraInfo();
        backCamera.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, backCamera);
        // Running AsyncTask work inline on the calling thread makes background work finish before
        // the call that started it returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Public folders under the external storage, as on a device.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    /** The launcher screen from the manifest, created, resumed and visible. */
    public static ActivityController<ActMain> main() {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(ActMain.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    }

    /** The last analytics event of that name, or null. */
    public static CustomEvent event(String name) {
        CustomEvent found = null;
        for (CustomEvent event : Answers.getInstance().events) {
            // Scans the whole list so that a later match replaces an earlier one, leaving the most
            // recent event.
            found = event.name.equals(name) ? event : found;
        }
        return found;
    }

    /**
     * Returns the latest toast's text, or null when no toast has shown; it relies on the toast's
     * view being a TextView.
     */
    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
