/*
 * Sets the zoom seek bar's height to the brightness seek bar's measured width.
 */
package app.ui.listener;

import kynguyen.app.magnifier.view.activity.ActMain;

public class BrightnessLayoutRunnable implements Runnable {

    public final ActMain activity;

    public BrightnessLayoutRunnable(ActMain activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The width is 0 before the first layout pass, and in that case nothing changes.
        if (activity.mSeekBarBrightness.getWidth() > 0) {
            activity.mSeekBarZoom.getLayoutParams().height =
                    activity.mSeekBarBrightness.getWidth();
            activity.mSeekBarZoom.requestLayout();
        }
    }
}
