/*
 * Requests write access to external storage with request code 1002, and the activity's permission
 * result callback receives that code.
 */
package app.ui.listener;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import kynguyen.app.magnifier.view.activity.ActMain;

public class RequestStoragePermissionRunnable implements Runnable {

    public final ActMain activity;

    public RequestStoragePermissionRunnable(ActMain activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
    }
}
