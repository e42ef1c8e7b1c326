/*
 * Application entry point: it starts Firebase first, then the test-device setup and the remote
 * settings load, and owns the one AdSettings instance that the screens hold.
 */
package kynguyen.app.magnifier.app;

import android.app.Application;

import com.google.firebase.FirebaseApp;

import ad.firebase.FirebaseSettingsLoader;
import ad.settings.AdSettings;
import app.ads.funny.InterstitialFunnyAds;

public class MyApp extends Application {
    /** The ad settings the screens read; remote settings are copied into this one instance. */
    public final AdSettings adSettings = new AdSettings();

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        InterstitialFunnyAds.setTestDevices();
        FirebaseSettingsLoader.load(this);
    }

    /**
     * Copies into the existing object instead of replacing it, so ActMain, which keeps the
     * reference from onCreate, sees the new values.
     */
    public void applySettings(AdSettings settings) {
        adSettings.copyFrom(settings);
    }
}
