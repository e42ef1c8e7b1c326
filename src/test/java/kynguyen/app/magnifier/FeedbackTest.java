/*
 * Drives the feedback screen end to end: it opens from the main screen's button and takes an
 * email, a message and one picked attachment. On send it writes a document into the file-backed
 * Firestore folder from Launch. Success is checked through the stored JSON fields, an analytics
 * event counting attachments, a thanks toast and an OK result carrying EXTRA_HAS_FEEDBACKED.
 * Failure is checked through an error toast with the screen left open.
 */
package kynguyen.app.magnifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import kynguyen.app.magnifier.view.activity.ActFeedBack;
import kynguyen.app.magnifier.view.activity.ActMain;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void sendStoresFeedbackLogsThanksAndFinishes() throws Exception {
        Launch.reset();
        ActMain main = Launch.main().get();
        main.findViewById(R.id.btn_feedback).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        ActFeedBack feedback = Robolectric.buildActivity(ActFeedBack.class, open).setup().get();
        ((EditText) feedback.findViewById(R.id.edit_email)).setText("user@example.com");
        ((EditText) feedback.findViewById(R.id.edit_message)).setText("The light stays on");
        feedback.findViewById(R.id.btn_attach).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picker's result is delivered by hand, as if the user chose one content URI, which
        // becomes the single attachment.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));

        feedback.findViewById(R.id.btn_send).performClick();
        // Sending completes through the main looper, so the looper must be idled before the stored
        // document exists.
        ShadowLooper.idleMainLooper();

        File[] documents = new File(Launch.firestore, "feedback").listFiles();
        // Exactly one file appears in the feedback collection folder for one send.
        assertEquals(1, documents.length);
        try (Reader reader = new FileReader(documents[0])) {
            Map<?, ?> fields = new Gson().fromJson(reader, Map.class);
            // The message text is stored under subject.
            assertEquals("The light stays on", fields.get("subject"));
            assertEquals("user@example.com", fields.get("email"));
            assertEquals("Magnifier", fields.get("appName"));
            assertEquals("1.0", fields.get("appVersion"));
            assertEquals(Collections.singletonList("content://media/7"), fields.get("attachments"));
            assertEquals(ActFeedBack.getDeviceInfo(feedback), fields.get("deviceInfo"));
        }
        // The attachment count is logged as a string.
        assertEquals("1", Launch.event("Feedback").attributes.get("attachments"));
        assertEquals(feedback.getString(R.string.rate_dialog_thanks_message_for_rated_in_app), Launch.toast());
        assertTrue(feedback.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());
        assertTrue(shadowOf(feedback).getResultIntent().getBooleanExtra("EXTRA_HAS_FEEDBACKED", false));
    }

    @Test
    public void failedSendShowsErrorAndKeepsTheScreen() throws Exception {
        Launch.reset();
        // A plain file named feedback sits where the collection folder should be, so the write
        // fails.
        new File(Launch.firestore, "feedback").createNewFile();
        ActFeedBack feedback = Robolectric.buildActivity(ActFeedBack.class).setup().get();
        ((EditText) feedback.findViewById(R.id.edit_message)).setText("The light stays on");
        feedback.findViewById(R.id.btn_send).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(feedback.getString(R.string.something_when_wrong_message), Launch.toast());
        assertFalse(feedback.isFinishing());
        // The screen stays open and returns no OK result, so the caller sees that no feedback was
        // sent.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(feedback).getResultCode());
    }
}
