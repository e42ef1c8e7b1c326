package ad.firebase;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import d.d.b.a.l.h_2;
import d.d.d.p.l;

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
        h_2<?> task = FirebaseApp.getInstance().a(l.class).a("(default)").a("feedback").b(document);
        if (!task.e()) {
            throw task.a();
        }
    }
}
