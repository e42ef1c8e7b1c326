/*
 * Sends one feedback entry to Firestore. send packs the subject, email, app name and version,
 * attachment list and device text into an insertion-ordered map. It adds that map as a new
 * document to the feedback collection of the default database. It checks the returned task once,
 * right after add, and rethrows the task's exception when the task does not report success at that
 * moment.
 */
package ad.firebase;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirestoreMultiDbComponent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Writes one feedback document to the collection feedback. */
public class FeedbackSender {
    public static void send(Context context, String subject, String email, String appName,
                            String appVersion, List attachments, String deviceInfo) throws Exception {
        Map<String, Object> document = new LinkedHashMap<>();
        document.put("subject", subject);
        document.put("email", email);
        document.put("appName", appName);
        document.put("appVersion", appVersion);
        document.put("attachments", attachments);
        document.put("deviceInfo", deviceInfo);
        Task<?> task = FirebaseApp.getInstance().get(FirestoreMultiDbComponent.class).get("(default)")
                .collection("feedback").add(document);
        if (!task.isSuccessful()) {
            throw task.getException();
        }
    }
}
