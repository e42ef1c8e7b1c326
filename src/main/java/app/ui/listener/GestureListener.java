/*
 * Turns touch gestures into control changes. A drag sets brightness or zoom relative to the bar's
 * progress at the start of the drag, and a single tap toggles the light button. Each new touch
 * clears the remembered starting progress. Every action is skipped while the activity reports
 * gestures disabled.
 */
package app.ui.listener;

import android.content.Context;
import android.view.MotionEvent;

import app.ui.widget.GestureEventBase;
import kynguyen.app.magnifier.view.activity.ActMain;

public class GestureListener extends GestureEventBase {
    public final ActMain activity;
    /**
     * -1 means no drag has started since the last touch-down; onDown resets both, so each gesture
     * measures from the current progress.
     */
    public int brightnessStartProgress = -1;
    public int zoomStartProgress = -1;
    /**
     * Computed once from the bar's size on first use and then kept for the listener's lifetime.
     */
    public float zoomDragSize = -1;
    public float brightnessDragSize = -1;

    public GestureListener(ActMain mainActivity, Context context) {
        this.activity = mainActivity;
    }


    @Override
    public void scrollBrightness(float value) {
        if (ActMain.isGestureDisabled(activity)) return;

        if (brightnessDragSize < 0) {
            // A drag across 80% of the bar's width moves the full range.
            brightnessDragSize = activity.mSeekBarBrightness.getWidth() * 0.8f;
        }
        float scale = (value / brightnessDragSize);

        if (brightnessStartProgress < 0) {
            brightnessStartProgress = activity.mSeekBarBrightness.getProgress();
        }
        // Example: start 100, max 255, drag size 400 px and a 200 px drag give scale 0.5 and 100 +
        // 127.5, truncated to 227; results are then clamped to 0..max.
        int progress = (int) (brightnessStartProgress + scale *
                activity.mSeekBarBrightness.getMax());
        if (progress > activity.mSeekBarBrightness.getMax()) {
            progress = activity.mSeekBarBrightness.getMax();
        } else if (progress < 0) {
            progress = 0;
        }
        activity.mSeekBarBrightness.setProgress(progress);
    }


    @Override
    public void onDown(MotionEvent event) {
        super.onDown(event);
        // Clears the activity's gesture-active flag at the start of every touch.
        ActMain.setGestureActive(activity, false);
        brightnessStartProgress = -1;
        zoomStartProgress = -1;
    }

    @Override
    public void onDownThenUp(MotionEvent event) {
        super.onDownThenUp(event);
    }

    @Override
    public void scrollZoom(float value) {
        // The sign is flipped first, so zoom moves opposite to the raw value's sign.
        value = -value;

        if (ActMain.isGestureDisabled(activity)) return;


        if (zoomDragSize < 0) {
            // Based on the zoom bar's height, which BrightnessLayoutRunnable copies from the
            // brightness bar's width.
            zoomDragSize = activity.mSeekBarZoom.getHeight() * 0.8f;
        }
        float scale = (value / zoomDragSize);
        if (zoomStartProgress < 0) {
            zoomStartProgress = activity.mSeekBarZoom.getProgress();
        }
        int progress = (int) (zoomStartProgress + scale *
                activity.mSeekBarZoom.getMax());
        if (progress > activity.mSeekBarZoom.getMax()) {
            progress = activity.mSeekBarZoom.getMax();
        } else if (progress < 0) {
            progress = 0;
        }
        activity.mSeekBarZoom.setProgress(progress);
    }

    @Override
    public void onSingleTap(MotionEvent event) {
        super.onSingleTap(event);
        try {
            if (!ActMain.isGestureDisabled(activity)) {
                // Flips the light toggle; any exception from it is printed.
                activity.mToggleButtonLight.setChecked(
                        !activity.mToggleButtonLight.isChecked());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
