/*
 * Handles a failed camera preview by showing the activity's camera error and logging
 * onCameraStartPreviewFail; the exception argument is not used, and any error while reporting is
 * printed.
 */
package app.ui.listener;

import app.ui.widget.CameraErrorCallback;
import app.util.AppUtils;
import kynguyen.app.magnifier.view.activity.ActMain;

public class CameraFailListener implements CameraErrorCallback {
    public final ActMain activity;

    public CameraFailListener(ActMain activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraPreviewFailed(Exception e) {
        try {
            ActMain.showCameraError(activity);
            AppUtils.logEvent(activity, "onCameraStartPreviewFail");
        } catch (Exception t) {
            t.printStackTrace();
        }
    }
}
