/*
 * Tests the rate dialog that the main screen shows on back press. Star taps, the review form and
 * the exit button each close or keep the dialog, start TrackingService with the rating extras and
 * record KEY_RATED. Once the app is rated, back press finishes the screen instead. A tap gate
 * ignores a second tap that comes soon after the first.
 */
package kynguyen.app.magnifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.res.AdPreferences;
import kynguyen.app.magnifier.view.activity.ActMain;
import kynguyen.lib.tracking.fabric.TrackingService;

@RunWith(RobolectricTestRunner.class)
public class RateTest {
    ActMain main;

    @Before
    public void setUp() throws Exception {
        Launch.reset();
        main = Launch.main().get();
        // Every test begins with the dialog already open from this first back press.
        main.onBackPressed();
    }

    private Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private Intent startedService() {
        return shadowOf(main).getNextStartedService();
    }

    @Test
    public void fifthStarThanksTracksAndIsRemembered() {
        assertTrue(dialog().isShowing());
        // Tapping the fifth star thanks the user, starts TrackingService with 5 stars, closes the
        // dialog and stores KEY_RATED as 1.
        dialog().findViewById(R.id.star_5).performClick();
        assertEquals(main.getString(R.string.rate_dialog_thanks_message_for_rated_in_app), Launch.toast());
        Intent rate = startedService();
        assertEquals(TrackingService.class.getName(), rate.getComponent().getClassName());
        assertEquals(5f, rate.getFloatExtra("stars", 0), 0f);
        assertFalse(dialog().isShowing());
        assertEquals(1, AdPreferences.prefs(main).getInt("KEY_RATED", 0));

        // With KEY_RATED set, back press finishes the screen instead of reopening the dialog.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void reviewIsSentWithItsStars() {
        ((RatingBar) dialog().findViewById(R.id.rate_review_stars)).setRating(3);
        ((EditText) dialog().findViewById(R.id.rate_review)).setText("Clear and bright");
        dialog().findViewById(R.id.rate_send).performClick();
        // The review is sent with the stars set on its own bar, and unlike a star tap it shows no
        // thanks toast.
        Intent review = startedService();
        assertEquals(3f, review.getFloatExtra("stars", 0), 0f);
        assertEquals("Clear and bright", review.getStringExtra("review"));
        assertNull(Launch.toast());
    }

    @Test
    public void exitClosesDialogAndScreen() {
        dialog().findViewById(R.id.rate_exit).performClick();
        assertFalse(dialog().isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void secondTapWithinGateDoesNothing() {
        dialog().findViewById(R.id.star_3).performClick();
        // Back press after a rating does not reopen the dialog, and the service intent from the
        // tap is consumed so that the next check sees only a new one.
        main.onBackPressed();
        assertFalse(dialog().isShowing());
        startedService();

        // Clearing preferences forgets the rating, so back press reopens the dialog; a star tap
        // right away falls within the gate and starts nothing.
        AdPreferences.prefs(main).edit().clear().commit();
        main.onBackPressed();
        dialog().findViewById(R.id.star_2).performClick();
        assertNull(startedService());
        assertTrue(dialog().isShowing());

        // After 500 ms the gate lets the same tap through.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        dialog().findViewById(R.id.star_2).performClick();
        assertEquals(2f, startedService().getFloatExtra("stars", 0), 0f);
    }
}
