/*
 * Tests the frame and colour pickers reached from the main screen. Each test starts the app,
 * clicks a main-screen button, builds the started activity from the captured intent, and taps grid
 * cells by building each adapter view and clicking it. Choices are checked in shared preferences,
 * in the last analytics event and in the picker's own views. They are checked again on the main
 * screen after a pause and resume redraws it.
 */
package kynguyen.app.magnifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.res.AdPreferences;
import kynguyen.app.magnifier.app.MyApp;
import kynguyen.app.magnifier.view.activity.ActColors;
import kynguyen.app.magnifier.view.activity.ActMain;
import kynguyen.app.magnifier.view.activity.ActMirrorFrames;

@RunWith(RobolectricTestRunner.class)
public class FramesAndColorsTest {
    ActivityController<ActMain> controller;
    ActMain main;

    @Before
    public void setUp() throws Exception {
        Launch.reset();
        controller = Launch.main();
        main = controller.get();
    }

    /** Opens the screen behind the main screen's button and taps the items at positions there. */
    private <T extends Activity> T open(int button, Class<T> screen, int... positions) {
        main.findViewById(button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        tap(activity, positions);
        return activity;
    }

    private static void tap(Activity screen, int... positions) {
        GridView grid = screen.findViewById(R.id.grid);
        for (int position : positions) {
            // getView with a null convert view builds a fresh cell for the position, and clicking
            // it fires the listener attached to that cell.
            grid.getAdapter().getView(position, null, grid).performClick();
        }
    }

    private static int frameShown(Activity screen) {
        // Reads back which drawable resource the overlay image was created from.
        return shadowOf(((ImageView) screen.findViewById(R.id.overlay)).getDrawable()).getCreatedFromResId();
    }
    @Test
    public void pickedFrameIsSavedLoggedAndShownOverThePreview() {
        // Positions 2 and 3 are tapped back to back, but only the first counts because the second
        // falls within the tap gate, so index 2 is saved.
        ActMirrorFrames frames = open(R.id.btn_frames, ActMirrorFrames.class, 2, 3);
        assertEquals(2, AdPreferences.prefs(main).getInt("KEY_MIRROR_FRAME_SELECTED_INDEX", 0));
        assertEquals("2", Launch.event("Mirror frame").attributes.get("index"));
        assertEquals(R.drawable.frame_2, frameShown(frames));

        // Pausing and resuming makes the main screen apply the stored frame to its own overlay.
        controller.pause().resume();
        assertEquals(R.drawable.frame_2, frameShown(main));
    }

    @Test
    public void lockedFrameAsksForTheVideo() {
        ((MyApp) main.getApplication()).adSettings.rewardAdMirrorFrame = true;
        // The reward flag was set before the picker opens because the adapter reads it only once,
        // at creation.
        open(R.id.btn_frames, ActMirrorFrames.class, 1);
        assertEquals(main.getString(R.string.msg_view_video_to_active_frames), Launch.toast());
        // A locked tap shows the video prompt and changes nothing: the index stays at its default
        // 0 and no event is logged.
        assertEquals(0, AdPreferences.prefs(main).getInt("KEY_MIRROR_FRAME_SELECTED_INDEX", 0));
        assertNull(Launch.event("Mirror frame"));
    }

    @Test
    public void pickedColourShowsOnItsScreenAndTheMainControls() {
        int[] colors = main.getResources().getIntArray(R.array.theme_colors);
        ActColors screen = open(R.id.btn_colors, ActColors.class, 2);
        assertEquals(colors[2], ((ColorDrawable) screen.findViewById(R.id.layout_theme).getBackground()).getColor());
        // Waiting 500 ms lets the tap gate pass, so the second tap counts.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        tap(screen, 3);
        assertEquals("3", Launch.event("Theme color").attributes.get("index"));

        controller.pause().resume();
        assertEquals(colors[3], ((ColorDrawable) main.findViewById(R.id.layout_theme).getBackground()).getColor());
    }
}
