/*
 * Tests the main screen's controls: the brightness and zoom seek bars, drag gestures on the camera
 * preview that move those bars, taps that toggle the torch, and the disabled state while a
 * progress overlay is visible. Touches are built as MotionEvents and sent straight to the preview,
 * so the gesture code sees the same down, move and up sequence a finger would produce.
 */
package kynguyen.app.magnifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import kynguyen.app.magnifier.view.activity.ActMain;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    ActMain main;

    @Before
    public void setUp() throws Exception {
        Launch.reset();
        main = Launch.main().get();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time share one timestamp, and metaState is 0.
        main.preview.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private void drag(float dx, float dy) {
        // Every drag starts at (150, 200) and ends with an up at the moved point, so one call is a
        // complete gesture.
        touch(MotionEvent.ACTION_DOWN, 150, 200);
        touch(MotionEvent.ACTION_MOVE, 150 + dx, 200 + dy);
        touch(MotionEvent.ACTION_UP, 150 + dx, 200 + dy);
    }

    @Test
    public void brightnessBarSetsWindowBrightnessAndToastsOnlyOnceReady() {
        main.mSeekBarBrightness.setProgress(200);
        // Progress maps linearly onto window brightness over 0 to 255, so 200 gives about 0.784.
        assertEquals(200 / 255f, main.getWindow().getAttributes().screenBrightness, 0.001f);
        // No toast shows before the screen has had a second to settle.
        assertNull(Launch.toast());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.mSeekBarBrightness.setProgress(128);
        assertEquals(128 / 255f, main.getWindow().getAttributes().screenBrightness, 0.001f);
        // The toast shows a percentage: 128 / 255 is about 50.2, shown as 50.
        assertEquals("50", Launch.toast());
    }

    @Test
    public void zoomBarMagnifiesPreviewAndToastsFactor() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.mSeekBarZoom.setProgress(3);
        // The zoom progress is used as the scale factor itself, so 3 gives 3x on both axes.
        assertEquals(3f, main.preview.getScaleX(), 0f);
        assertEquals(3f, main.preview.getScaleY(), 0f);
        assertEquals("x3", Launch.toast());
    }

    @Test
    public void zoomBarHeightFollowsBrightnessBarWidth() {
        ShadowLooper.idleMainLooper();
        assertTrue(main.mSeekBarBrightness.getWidth() > 0);
        // Once layout has run, the zoom bar's height is set from the brightness bar's measured
        // width.
        assertEquals(main.mSeekBarBrightness.getWidth(), main.mSeekBarZoom.getLayoutParams().height);
    }

    @Test
    public void dragsMoveBarsAndStopAtTheirEnds() {
        ShadowLooper.idleMainLooper();
        // A second layout pass lets the zoom bar pick up its height from the measured brightness
        // bar before drags are measured against it.
        main.mSeekBarZoom.requestLayout();
        ShadowLooper.idleMainLooper();
        main.mSeekBarBrightness.setProgress(100);
        // A rightward drag of one fifth of the bar's width raises brightness from 100 to 163, that
        // is 100 + 255 / 4 with integer division; a drag far past the left end stops at 0.
        drag(main.mSeekBarBrightness.getWidth() * 0.2f, 0);
        assertEquals(100 + 255 / 4, main.mSeekBarBrightness.getProgress());
        drag(-5000, 0);
        assertEquals(0, main.mSeekBarBrightness.getProgress());

        main.mSeekBarZoom.setProgress(2);
        // A negative dy drags upward: four tenths of the bar's height takes zoom from 2 to 7, and
        // a long upward drag stops at 10.
        drag(0, -main.mSeekBarZoom.getHeight() * 0.4f);
        assertEquals(7, main.mSeekBarZoom.getProgress());
        drag(0, -5000);
        assertEquals(10, main.mSeekBarZoom.getProgress());
    }

    @Test
    public void tapAndToggleDriveTheTorch() {
        // A tap with no movement turns the light on and sets the flash to torch, and unchecking
        // the toggle sets the flash mode back to off.
        touch(MotionEvent.ACTION_DOWN, 150, 200);
        touch(MotionEvent.ACTION_UP, 150, 200);
        assertTrue(main.mToggleButtonLight.isChecked());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, main.preview.camera.getParameters().getFlashMode());

        main.mToggleButtonLight.setChecked(false);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, main.preview.camera.getParameters().getFlashMode());
    }

    @Test
    public void gesturesIgnoredWhileDisabled() {
        // A visible progress overlay must make drags and taps do nothing.
        main.mLayoutRootProgress.setVisibility(View.VISIBLE);
        main.mSeekBarBrightness.setProgress(100);
        drag(200, 0);
        drag(0, -200);
        touch(MotionEvent.ACTION_DOWN, 150, 200);
        touch(MotionEvent.ACTION_UP, 150, 200);
        assertEquals(100, main.mSeekBarBrightness.getProgress());
        // Zoom stays at 1, its value after start, and the light stays off.
        assertEquals(1, main.mSeekBarZoom.getProgress());
        assertFalse(main.mToggleButtonLight.isChecked());
    }

    @Test
    public void previewFailureShowsCameraErrorAndLogsIt() {
        // With no camera info, the screen launched next fails to start its preview, shows the
        // error text and logs the event, while the screen built earlier keeps the error hidden.
        ShadowCamera.clearCameraInfo();
        ActMain failed = Launch.main().get();
        assertEquals(View.VISIBLE, failed.findViewById(R.id.text_camera_error).getVisibility());
        assertNotNull(Launch.event("onCameraStartPreviewFail"));
        assertEquals(View.GONE, main.findViewById(R.id.text_camera_error).getVisibility());
    }
}
