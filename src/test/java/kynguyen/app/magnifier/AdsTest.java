/*
 * Robolectric tests of the ad flow: the main-screen banner, the interstitial shown through
 * SplashActivity, click accounting, the rules in canShowFullAd that decide when a full-screen ad
 * may show, error-code names and test-device registration at start. Each test begins from
 * Launch.reset so that static ad state and stored show times from earlier tests do not leak in.
 * Times are set relative to now in HOUR steps so the gating windows can be crossed on either side.
 */
package kynguyen.app.magnifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.ads.funny.InterstitialCallback;
import app.ads.funny.InterstitialFunnyAds;
import app.res.AdPreferences;
import app.res.ErrorMapper;
import app.service.AdConfig;
import app.splash.SplashActivity;
import kynguyen.app.magnifier.app.MyApp;
import kynguyen.app.magnifier.view.activity.ActMain;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * One hour in milliseconds, 60 * 60 * 1000.
     */
    static final long HOUR = 3600000L;
    Application app;

    @Before
    public void setUp() throws Exception {
        Launch.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void bannerLoadsAfterStartAndIsAttached() {
        ActMain main = Launch.main().get();
        // Runs main-looper tasks due within the next two seconds, which the banner load needs
        // before bannerLoaded and the logged event can be checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(main.bannerLoaded);
        assertSame(main.mAdViewBannerAdmobInGrantCameraPermission,
                ((ViewGroup) main.findViewById(R.id.layout_banner)).getChildAt(0));
        Map<String, String> loaded = Launch.event("Banner-Loaded ads").attributes;
        assertEquals("admob", loaded.get("source"));
        assertEquals("Main", loaded.get("Context"));
        // The logged time is whole seconds since startTime, truncated by integer division; the
        // check assumes no second boundary passes between the log and this line.
        assertEquals(String.valueOf((System.currentTimeMillis() - main.startTime) / 1000), loaded.get("time"));
    }

    @Test
    public void interstitialOpensSplashStoresShowTimeAndClosesIt() {
        // A last full ad seven hours ago is outside the show interval, so starting the main screen
        // opens the splash screen with the interstitial id.
        AdPreferences.putLong(app, "LAST_SHOW_FULL_ADS", System.currentTimeMillis() - 7 * HOUR);
        Launch.main();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(ActMain.INTERSTITIAL_ID, splash.getStringExtra("EXTRA_ADS_ID"));
        assertTrue(InterstitialFunnyAds.getAdRequest().testDevices.contains("B3EEABB8EE11C2BE770B684D95219ECB"));

        long before = System.currentTimeMillis();
        SplashActivity screen = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // Opening the splash screen records a show time at or after before and finishes that
        // screen, and the held interstitial is cleared afterwards.
        assertTrue(AdPreferences.getLong(app, "LAST_SHOW_FULL_ADS", 0) >= before);
        assertTrue(screen.isFinishing());
        assertNull(InterstitialFunnyAds.getInterstitialAd());
    }

    @Test
    public void repeatedShowWithoutResultScreenShowsTheAdOnce() {
        AdConfig config = new AdConfig();
        InterstitialFunnyAds.loadInterstitialForFunnyAct(app, ActMain.INTERSTITIAL_ID, true, config, false);
        InterstitialFunnyAds.loadInterstitialForFunnyAct(app, ActMain.INTERSTITIAL_ID, true, config, false);
        ShadowLooper.idleMainLooper();
        assertNull(InterstitialFunnyAds.getInterstitialAd());

        // After a call with the third argument false, the same pair of true calls again leaves no
        // held ad, and a show time has been stored.
        InterstitialFunnyAds.loadInterstitialForFunnyAct(app, ActMain.INTERSTITIAL_ID, false, config, false);
        ShadowLooper.idleMainLooper();
        InterstitialFunnyAds.loadInterstitialForFunnyAct(app, ActMain.INTERSTITIAL_ID, true, config, false);
        InterstitialFunnyAds.loadInterstitialForFunnyAct(app, ActMain.INTERSTITIAL_ID, true, config, false);
        ShadowLooper.idleMainLooper();
        assertNull(InterstitialFunnyAds.getInterstitialAd());
        assertTrue(AdPreferences.getLong(app, "LAST_SHOW_FULL_ADS", 0) > 0);
    }

    @Test
    public void clickStoresClickTimeAndRaisesCount() {
        InterstitialCallback callback = new InterstitialCallback(app, true, true, true, ActMain.INTERSTITIAL_ID);
        // Each leave-application event counts as one click, so two calls make the count 2 and
        // store a click time.
        callback.onAdLeftApplication();
        callback.onAdLeftApplication();
        assertEquals(2, AdPreferences.getClickedFullAdsCount(app));
        assertTrue(AdPreferences.getLong(app, "KEY_LAST_CLICK_FULL_ADS", 0) > 0);
    }

    @Test
    public void noInterstitialAfterRecentClickOrWhenAdFree() {
        // A last show nine hours ago would allow an ad on its own, but a click one hour ago blocks
        // it, so no activity starts.
        AdPreferences.putLong(app, "LAST_SHOW_FULL_ADS", System.currentTimeMillis() - 9 * HOUR);
        AdPreferences.setLastClickFullAdsTime(app, System.currentTimeMillis() - HOUR);
        Launch.main();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());

        // Moving the click seven hours back lets canShowFullAd return true, and then setting
        // KEY_AD_FREE makes it return false.
        AdPreferences.setLastClickFullAdsTime(app, System.currentTimeMillis() - 7 * HOUR);
        assertTrue(InterstitialFunnyAds.canShowFullAd(app, new AdConfig()));
        AdPreferences.prefs(app).edit().putBoolean("KEY_AD_FREE", true).commit();
        assertFalse(InterstitialFunnyAds.canShowFullAd(app, new AdConfig()));
    }

    @Test
    public void canShowFullAdRules() {
        long now = System.currentTimeMillis();
        // With nothing stored, the first call refuses and records now as the last show time, so a
        // fresh install waits a full interval.
        assertFalse(InterstitialFunnyAds.canShowFullAd(app, new AdConfig()));
        assertTrue(AdPreferences.getLong(app, "LAST_SHOW_FULL_ADS", 0) >= now);

        // A show time one hour in the future is refused, and the cached lastShowFullAdsTime is
        // pulled back to no later than the current time.
        AdPreferences.setLastShowFullAdsTime(app, now + HOUR);
        assertFalse(InterstitialFunnyAds.canShowFullAd(app, new AdConfig()));
        assertTrue(AdPreferences.lastShowFullAdsTime <= System.currentTimeMillis());

        AdConfig fullScreen = new AdConfig();
        fullScreen.fullScreen = true;
        // With fullScreen set, the timeout grows with clicks: two clicks give 1200000 ms (20
        // minutes) and five give 1800000 ms (30 minutes).
        AdPreferences.putLong(app, "KEY_CLICKED_FULL_ADS_COUNT", 2);
        InterstitialFunnyAds.canShowFullAd(app, fullScreen);
        assertEquals(1200000, fullScreen.timeOutMillis);
        AdPreferences.putLong(app, "KEY_CLICKED_FULL_ADS_COUNT", 5);
        InterstitialFunnyAds.canShowFullAd(app, fullScreen);
        assertEquals(1800000, fullScreen.timeOutMillis);
    }

    @Test
    public void errorCodesAreNamed() {
        // Codes 0 to 3 have names and 7 falls through to unknown error; each name is prefixed with
        // the context and a colon.
        assertEquals("Main: internal error", ErrorMapper.mapError(0, "Main"));
        assertEquals("Main: invalid request", ErrorMapper.mapError(1, "Main"));
        assertEquals("Main: network error", ErrorMapper.mapError(2, "Main"));
        assertEquals("Main: no fill", ErrorMapper.mapError(3, "Main"));
        assertEquals("Main: unknown error", ErrorMapper.mapError(7, "Main"));
    }

    @Test
    public void startRegistersTestDevices() {
        // Clearing the request configuration first proves that the test device id found afterwards
        // was set by MyApp.onCreate.
        MobileAds.setRequestConfiguration(null);
        ((MyApp) app).onCreate();
        assertTrue(MobileAds.getRequestConfiguration().getTestDeviceIds().contains("A7186031D83014F8AD40B8BD9489C245"));
    }
}
