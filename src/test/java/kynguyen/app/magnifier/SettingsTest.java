/*
 * Tests how app start applies remote settings read from a settings document in the test Firestore
 * folder. A successful fetch stores the JSON string and the fetch time, applies adSettings, and
 * blocks another fetch within 24 hours. Empty, cut-off or settings-less JSON changes neither
 * adSettings nor storage.
 */
package kynguyen.app.magnifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import app.res.AdPreferences;
import kynguyen.app.magnifier.app.MyApp;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Preference key holding when settings were last fetched, spelled as the app stores it.
     */
    static final String TIME = "KEY_LAST_TIME_GET_FIREEBASE_SETTING_SUCCESS";
    MyApp app;
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Launch.reset();
        app = (MyApp) RuntimeEnvironment.getApplication();
        prefs = AdPreferences.prefs(app);
    }

    /** The next test's app starts before it picks its own store, so no document is left for it. */
    @After
    public void tearDown() {
        new File(Launch.firestore, "setting/json.json").delete();
    }

    /** Puts the settings document in the store and starts the app again. */
    private void startWith(String json) throws Exception {
        File document = new File(Launch.firestore, "setting/json.json");
        document.getParentFile().mkdirs();
        // The document has one field, json, whose value is the settings JSON as a string, so the
        // JSON is nested inside JSON.
        Files.write(document.toPath(), new Gson().toJson(Collections.singletonMap("json", json)).getBytes(StandardCharsets.UTF_8));
        app.onCreate();
        // The fetch completes through the main looper, so the looper is idled before any
        // assertion.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startAppliesRemoteSettingsSavesJsonAndTime() throws Exception {
        String json = "{\"settings\": {\"rewardAdMirrorFrame\": true, \"admobEnabled\": false}}";
        startWith(json);
        // A main screen launched afterwards sees the settings the app applied.
        assertTrue(Launch.main().get().adSettings.rewardAdMirrorFrame);
        assertFalse(app.adSettings.admobEnabled);
        assertEquals(json, prefs.getString("KEY_SETTING_JSON_STRING", null));
        assertTrue(prefs.getLong(TIME, 0) > 0);
    }

    @Test
    public void secondStartWithin24HoursDoesNotFetch() throws Exception {
        startWith("{\"settings\": {\"rewardAdMirrorFrame\": true}}");
        // The second start falls within 24 hours, so the false value is never fetched and true
        // remains.
        startWith("{\"settings\": {\"rewardAdMirrorFrame\": false}}");
        assertTrue(app.adSettings.rewardAdMirrorFrame);

        // Back-dating the fetch time by 25 hours puts it past the 24-hour window, so the next
        // start fetches again.
        prefs.edit().putLong(TIME, System.currentTimeMillis() - 25 * 3600000L).commit();
        startWith("{\"settings\": {\"rewardAdMirrorFrame\": false}}");
        assertFalse(app.adSettings.rewardAdMirrorFrame);
    }

    @Test
    public void emptyOrUnparsableJsonChangesNothing() throws Exception {
        startWith("");
        startWith("{\"settings\": ");
        // JSON without a settings object counts as unusable, just like empty or truncated text.
        startWith("{\"other\": 1}");
        assertFalse(app.adSettings.rewardAdMirrorFrame);
        assertFalse(prefs.contains(TIME));
        assertFalse(prefs.contains("KEY_SETTING_JSON_STRING"));
    }
}
