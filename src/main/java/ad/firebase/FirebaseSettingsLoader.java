/*
 * Fetches ad settings from a Firestore document at most once per day and applies them to the
 * running app. load reads the time of the last successful fetch from shared preferences and
 * returns early if that time is less than a day old. Otherwise it reads document json in
 * collection setting of the default database, and the completion listener parses the document's
 * json string into a SettingsHolder and hands its settings to the application object. It then
 * stores the raw string and only after that records the success time, so a failed, empty or
 * unparsable fetch is retried on the next call. Each exception is caught and printed rather than
 * thrown to the caller.
 */
package ad.firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirestoreMultiDbComponent;
import com.google.firebase.firestore.Source;
import com.google.gson.GsonBuilder;

import java.util.Map;
import java.util.Objects;

import ad.settings.AdSettings;
import app.util.AppUtils;
import ad.settings.SettingsHolder;
import kynguyen.app.magnifier.app.MyApp;

public class FirebaseSettingsLoader implements SettingsLoader {
    /**
     * Returns before any result exists; the fetched settings are applied later, on the completion
     * listener. A null context skips the preference read and leaves lastLoadedTime at 0, which
     * forces a fetch.
     */
    public static void load(Context context) {
        try {
            long lastLoadedTime = 0L;
            if (context != null) {
                SharedPreferences sharedPref = context.getSharedPreferences("pref_general_mirror", Context.MODE_PRIVATE);
                // Zero means no fetch has succeeded yet; the key is written only at the end of a
                // successful parse below.
                lastLoadedTime = sharedPref.getLong("KEY_LAST_TIME_GET_FIREEBASE_SETTING_SUCCESS", 0);
            }

            // reload at most once a day
            if (lastLoadedTime > 0 &&
                    System.currentTimeMillis() - lastLoadedTime < DateUtils.DAY_IN_MILLIS) {
                // A success 23 h ago skips the fetch, one 25 h ago does not.
                return;
            }

            // The outer catch prints any exception raised while obtaining the app instance or its
            // Firestore component.
            FirebaseApp firebaseApp = FirebaseApp.getInstance();
            if (firebaseApp == null) {
                throw new IllegalStateException("You must call FirebaseApp.initializeApp first.");
            }
            Objects.requireNonNull(firebaseApp, "Provided FirebaseApp must not be null.");
            FirestoreMultiDbComponent firestoreComponent = firebaseApp.get(FirestoreMultiDbComponent.class);
            Objects.requireNonNull(firestoreComponent, "Firestore component is not present.");
            // Source.SERVER skips the local cache, so the read fails instead of returning cached
            // data when the server cannot be reached.
            firestoreComponent.get("(default)")
                    .collection("setting")
                    .document("json")
                    .get(Source.SERVER)
                    .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(Task<DocumentSnapshot> task) {
                            try {
                                if (task.isSuccessful()) {
                                    // getData returns null for a missing document, which ends the
                                    // callback without saving a timestamp.
                                    Map<String, Object> datas = task.getResult().getData();
                                    if (datas != null && datas.containsKey("json")) {
                                        // The field must hold a string; any other type throws
                                        // ClassCastException, which the listener's outer catch
                                        // prints.
                                        String json = (String) datas.get("json");
                                        if (TextUtils.isEmpty(json)) {
                                            return;
                                        }
                                        try {
                                            // Gson builds AdSettings through its no-arg
                                            // constructor, so a flag absent from the JSON keeps
                                            // its field default; for example
                                            // {"settings":{"adInMenu":true}} changes only
                                            // adInMenu. Malformed JSON throws and is printed by
                                            // the catch below.
                                            SettingsHolder holder = new GsonBuilder().create().fromJson(json, SettingsHolder.class);
                                            // JSON without a settings key yields null here and
                                            // stops before anything is applied or saved.
                                            AdSettings settings = holder.settings;
                                            if (settings == null) {
                                                return;
                                            }
                                            // The settings are applied to the app before they are
                                            // persisted, so a save failure does not undo them.
                                            MyApp app = (MyApp) context.getApplicationContext();
                                            app.applySettings(settings);
                                            try {
                                                // A failure to save the raw JSON is printed and does
                                                // not stop the success time from being recorded.
                                                AppUtils.savePreference(context.getApplicationContext(), "KEY_SETTING_JSON_STRING", json);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            long now = System.currentTimeMillis();
                                            if (context == null) {
                                                return;
                                            }
                                            SharedPreferences.Editor editor = context
                                                    .getSharedPreferences("pref_general_mirror", Context.MODE_PRIVATE)
                                                    .edit();
                                            editor.putLong("KEY_LAST_TIME_GET_FIREEBASE_SETTING_SUCCESS", now);
                                            // commit writes synchronously; the stored time then
                                            // suppresses further fetches for 24 hours.
                                            editor.commit();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
