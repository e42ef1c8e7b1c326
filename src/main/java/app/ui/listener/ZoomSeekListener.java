/*
 * Applies each zoom seek bar change, hides the on-screen controls and, while the activity is in
 * front and ready, toasts the raw progress after an x, such as x3 for progress 3, for user and
 * programmatic changes alike.
 */
package app.ui.listener;

import android.widget.SeekBar;

import kynguyen.app.magnifier.view.activity.ActMain;

public class ZoomSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActMain activity;

    public ZoomSeekListener(ActMain activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ActMain.setZoom(activity, progress);

        activity.showControls(false);
        if (activity.isForeground && activity.isActivityReady()) {
            activity.toast.show("x" + progress);
        }
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
