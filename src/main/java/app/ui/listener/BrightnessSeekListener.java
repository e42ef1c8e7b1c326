/*
 * Applies each brightness seek bar change, hides the on-screen controls and toasts the level while
 * the activity is in front and ready.
 */
package app.ui.listener;

import android.widget.SeekBar;

import kynguyen.app.magnifier.view.activity.ActMain;

public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActMain activity;

    public BrightnessSeekListener(ActMain activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for programmatic changes too, such as GestureListener's setProgress calls, because
        // fromUser is not checked.
        ActMain.setBrightness(activity, progress);
        activity.showControls(false);
        // Example: progress 128 gives 128 / 255 * 100 = 50.19, truncated to 50 in the toast.
        if (activity.isForeground && activity.isActivityReady()) {
            // show brightness as a percentage of 255
            activity.toast.show(""+((int)((progress / 255.0f) * 100)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
