/*
 * Handles choices in the mirror-frame list. A chosen frame index is saved, logged with the frame
 * style and applied to the screen. A video view request shows msg_view_video_to_active_frames as a
 * long toast centred on screen. Both callbacks ignore a second tap within the double-tap gate.
 */
package app.ui.listener;

import android.view.Gravity;
import android.widget.Toast;

import app.analytics.AnalyticsLogger;
import app.res.AdPreferences;
import app.res.ErrorMapper;
import app.res.ToastHelper;
import app.ui.adapter.MirrorFrameAdapter.MirrorFrameCallback;
import app.util.AppUtils;
import kynguyen.app.magnifier.R;
import kynguyen.app.magnifier.view.activity.ActMirrorFrames;

public class MirrorFrameListener implements MirrorFrameCallback {
    public final ActMirrorFrames activity;

    public MirrorFrameListener(ActMirrorFrames activity) {
        this.activity = activity;
    }

    @Override
    public void onFrameSelected(int frameIndex) {
        try {
            if (ErrorMapper.isDoubleTap()) return;

            // Index 0 does not set frameSelected but is still saved and applied; any index above 0
            // sets it, and nothing here clears it.
            if (frameIndex > 0) {
                activity.frameSelected = true;
            }

            AppUtils.savePreference(activity, "KEY_MIRROR_FRAME_SELECTED_INDEX", frameIndex);
            AnalyticsLogger.logMirrorFrameSelected(activity, frameIndex, 0, AdPreferences.getFrameStyle(activity));
            // Runs after the save, so the new index is already stored when applySelection runs.
            ActMirrorFrames.applySelection(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoViewRequested(int id) {
        // Does nothing on a second tap within the double-tap gate.
        if (ErrorMapper.isDoubleTap()) return;

        ToastHelper toastHelper = activity.toast;
        String message = activity.getString(R.string.msg_view_video_to_active_frames);
        // Cancels the previous toast and builds a new one on the application context, so repeated
        // requests replace the toast instead of stacking.
        toastHelper.toast.cancel();
        toastHelper.toast = new Toast(toastHelper.context.getApplicationContext());
        toastHelper.toast.setView(toastHelper.createView(message));
        toastHelper.toast.setDuration(Toast.LENGTH_LONG);
        toastHelper.toast.setGravity(Gravity.CENTER, 0, 0);
        toastHelper.toast.show();
    }
}
