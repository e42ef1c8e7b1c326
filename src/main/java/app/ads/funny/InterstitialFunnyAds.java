/*
 * Holds one shared interstitial and decides when a full-screen ad may appear. canShowFullAd
 * requires a gap since the last shown ad, lengthened by past clicks and capped, plus a cooldown
 * after any click. loadInterstitialForFunnyAct either reuses the stored instance or builds, loads
 * and stores a new one with an InterstitialCallback attached; the show happens later on the main
 * looper. The static ad, its loaded flag and the cached AdRequest are shared with
 * InterstitialCallback and DeferredShowTask, which clear the slot after each show. logMessage has
 * an empty body and discards its argument.
 */
package app.ads.funny;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import app.res.AdPreferences;
import app.service.AdConfig;
import app.service.AppRunningUris;
import app.splash.SplashActivity;

import java.util.ArrayList;
import java.util.List;

public class InterstitialFunnyAds implements AppRunningUris {

    /**
     * Set true by InterstitialCallback.onAdLoaded and cleared only when setInterstitialAd receives
     * null; storing a new instance leaves it unchanged.
     */
    public static boolean interstitialLoaded;
    /**
     * The one instance shared by the load, show and callback paths; the shown code reads and
     * writes it only through the synchronized accessors below.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Built once by getAdRequest and reused for every later load.
     */
    public static AdRequest adRequest;

    public static void logMessage(String msg){
    }

    /**
     * Returns true only if ad-free mode is off, more than the computed timeout has passed since
     * the last shown full ad, and no click is recorded within the last six hours. As a side effect
     * it writes the timeout into adConfig.timeOutMillis.
     */
    public static boolean canShowFullAd(Context context, AdConfig adConfig)
    {
        if (AdPreferences.isAdFree(context)) {
            return false;
        }
        long now = System.currentTimeMillis();
        // The in-memory copy is filled from storage only while it holds no positive time.
        if (AdPreferences.lastShowFullAdsTime <= 0)
            AdPreferences.lastShowFullAdsTime = AdPreferences.getLong(context, "LAST_SHOW_FULL_ADS", 0);
        long lastTime = AdPreferences.lastShowFullAdsTime;
        // With no recorded time, the clock starts now: delta becomes 0 and the call returns false,
        // so no ad is allowed until a full timeout has passed.
        if (lastTime <= 0)
        {
            AdPreferences.setLastShowFullAdsTime(context, now);
            lastTime = now;
        }
        long delta = now - lastTime;
        if (delta < 0)
        {
            // Stored time lies in the future: reset it
            AdPreferences.setLastShowFullAdsTime(context, now);
            return false;

        }
        // All values are milliseconds. fullScreen uses a 10-minute base, 5 minutes more per click
        // and a 30-minute cap; otherwise the base is 6 hours, 30 minutes per click and an 8-hour
        // cap.
        long delayInterval = adConfig.fullScreen ? 300000 : 1800000;
        long minTimeOut = adConfig.fullScreen ? 600000 : 21600000;
        long maxTimeOut = adConfig.fullScreen ? 1800000 : 28800000;
        try {
            int countClickedFullAds = AdPreferences.getClickedFullAdsCount(context);
            // Example: fullScreen with 2 clicks gives 600000 + 2 × 300000 = 1200000 (20 minutes);
            // with 5 clicks it gives 2100000, which the cap cuts to 1800000.
            if (countClickedFullAds > 0)
                minTimeOut += delayInterval * countClickedFullAds;
            if (minTimeOut > maxTimeOut) minTimeOut = maxTimeOut;
        } catch (Exception e) {
            e.printStackTrace();
        }
        adConfig.timeOutMillis = minTimeOut;
        // The test is strictly greater, so a delta exactly equal to the timeout still returns
        // false.
        if (delta > adConfig.timeOutMillis)
        {
            long lastClickedFullAdsTime = AdPreferences.getLong(context, "KEY_LAST_CLICK_FULL_ADS", 0);
            // A click time in the future is pulled back to now and saved, which then blocks ads
            // for the next six hours.
            if (lastClickedFullAdsTime > System.currentTimeMillis()) {
                lastClickedFullAdsTime = System.currentTimeMillis();
                AdPreferences.setLastClickFullAdsTime(context, lastClickedFullAdsTime);
            }
            // Allows the ad if no click was ever recorded, or if the last one was more than
            // 21600000 ms (six hours) ago.
            if (lastClickedFullAdsTime <= 0 || now - lastClickedFullAdsTime > 21600000L) {
                return true;
            }
            return false;
        }
        return false;
    }


    /**
     * Registers 19 test device ids in the SDK's global request configuration; any exception is
     * printed and ignored.
     */
    public static void setTestDevices()
    {
        try {
            List<String> deviceIds = new ArrayList<>();
            deviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
            deviceIds.add("C3BDE189DFB7592FB99612C7150FA7E5");
            deviceIds.add("0FEE13E5DDB179FC0A2BC37CBEEF683F");
            deviceIds.add("0974DEC36AA33E097767D32C189C2367");
            deviceIds.add("DC1762255D946C7E256B555943D9548F");
            deviceIds.add("625CA5A724DD26DD66E720E5B02DFDBB");
            deviceIds.add("E414949C1939D6D38EDD641E1A2FDB4E");
            deviceIds.add("D54575FAF413DEFA97BE1AC51B0D5F9D");
            deviceIds.add("5694CB209E387FE086F308E9CEADF280");
            deviceIds.add("BE23DE7CEDE99079647C069EC51E0700");
            deviceIds.add("C28B26EEDBD3FE49A3DE7B8768C9C276");
            deviceIds.add("6DCD83E8A3C590E223276BBC76C19649");
            deviceIds.add("9E7E7C9F4A9C4A27713F16965C9094CA");
            deviceIds.add("D29E072DA5DE99EBF8CC76CC53ECCA6E");
            deviceIds.add("16050EA1C6EDCF2D3DEC0D2ECA2A6F5A");
            deviceIds.add("0201F3A60F191B4CE93ACACFF80B4764");
            deviceIds.add("3E80F434D1360987547904EC7965F99B");
            deviceIds.add("07628E54BC3B432D345B5AA64868F2FA");
            deviceIds.add("A78E6FB1A0B5A1DD3B5446FA3FA1D1B4");

            // Register the test devices with the ads SDK
            RequestConfiguration configuration = new RequestConfiguration.Builder()
                    .setTestDeviceIds(deviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These accessors lock on the class, so reads and writes of the slot made through them, and
     * the flag reset in setInterstitialAd, do not interleave.
     */
    public static synchronized InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public static synchronized boolean isInterstitialLoaded() {
        return interstitialLoaded;
    }

    /**
     * Storing null also clears the loaded flag; storing an instance does not set it, because that
     * waits for onAdLoaded.
     */
    public static synchronized void setInterstitialAd(InterstitialAd interstitialAd) {
        InterstitialFunnyAds.interstitialAd = interstitialAd;
        if (interstitialAd == null) {
            interstitialLoaded = false;
        }
    }

    public static AdRequest getAdRequest()
    {
        try {
            // The builder is used once and the result is kept. If it throws, adRequest stays null
            // and the next call tries again.
            if (adRequest == null)
            {
                // Adds 20 ids one by one through addTestDevice, including one that setTestDevices
                // does not list.
                AdRequest.Builder builder = new AdRequest.Builder();
                final List<String> deviceIds = new ArrayList<>();
                deviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                deviceIds.add("001D0BB1FD1F74050D325A58F71BD844");
                deviceIds.add("C3BDE189DFB7592FB99612C7150FA7E5");
                deviceIds.add("0FEE13E5DDB179FC0A2BC37CBEEF683F");
                deviceIds.add("0974DEC36AA33E097767D32C189C2367");
                deviceIds.add("DC1762255D946C7E256B555943D9548F");
                deviceIds.add("625CA5A724DD26DD66E720E5B02DFDBB");
                deviceIds.add("E414949C1939D6D38EDD641E1A2FDB4E");
                deviceIds.add("D54575FAF413DEFA97BE1AC51B0D5F9D");
                deviceIds.add("5694CB209E387FE086F308E9CEADF280");
                deviceIds.add("BE23DE7CEDE99079647C069EC51E0700");
                deviceIds.add("C28B26EEDBD3FE49A3DE7B8768C9C276");
                deviceIds.add("6DCD83E8A3C590E223276BBC76C19649");
                deviceIds.add("9E7E7C9F4A9C4A27713F16965C9094CA");
                deviceIds.add("D29E072DA5DE99EBF8CC76CC53ECCA6E");
                deviceIds.add("16050EA1C6EDCF2D3DEC0D2ECA2A6F5A");
                deviceIds.add("0201F3A60F191B4CE93ACACFF80B4764");
                deviceIds.add("3E80F434D1360987547904EC7965F99B");
                deviceIds.add("07628E54BC3B432D345B5AA64868F2FA");
                deviceIds.add("A78E6FB1A0B5A1DD3B5446FA3FA1D1B4");
                for (String id : deviceIds) {
                    builder.addTestDevice(id);
                }
                adRequest = builder.build();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adRequest;
    }

    /**
     * showOnLoad asks for a show once the ad is ready. adsConfig passes only fullScreen on to the
     * callback. showResult sends the show to SplashActivity instead of the interstitial.
     */
    public static void loadInterstitialForFunnyAct(final Context context, final String adsId, boolean showOnLoad, AdConfig adsConfig, final boolean showResult) {
        try {
            InterstitialAd interstitialAd = getInterstitialAd();
            // An existing instance that passes either check is reused rather than replaced. If
            // only isLoading() holds and showOnLoad is set, control falls through and a new instance
            // replaces it.
            if (interstitialAd != null && (interstitialAd.isLoading() || interstitialAd.isLoaded())) {
                // Without showOnLoad, an ad that is already loading or loaded is left untouched.
                if (!showOnLoad) {
                    logMessage("Recall load but return");
                    return;
                }
                if (interstitialAd.isLoaded()) {
                    try {
                        logMessage("Recall then show");
                        // A ready ad is shown on the main looper, the same way DeferredShowTask
                        // does after a fresh load.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (!SplashActivity.shouldSkipAd(context)) {
                                    if (!showResult)
                                    {
                                        // An earlier posted show may have taken the ad already.
                                        InterstitialAd ad = getInterstitialAd();
                                        if (ad != null) {
                                            ad.show();
                                            setInterstitialAd(null);
                                        }
                                    }
                                    else {
                                        // In this branch the loaded ad stays in the slot, and only
                                        // the result screen is opened.
                                        showFunnyResultAct(context.getApplicationContext(), adsId);
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }
            // The instance is built before the id check, so an empty adsId returns without storing
            // it, and the slot keeps whatever it held before.
            interstitialAd = new InterstitialAd(context.getApplicationContext());
            logMessage("Start loadInterstitialAdForFunnyActFast adsId: " + adsId);
            if (TextUtils.isEmpty(adsId)) {
                logMessage("Start loadInterstitialAdForFunnyActFast adsId == NULL then return");
                return;
            }
            interstitialAd.setAdUnitId(adsId);

            interstitialAd.loadAd(getAdRequest());
            // The callback gets the same showOnLoad, showResult and adsId, so DeferredShowTask
            // repeats this call's choice once loading finishes.
            interstitialAd.setAdListener(new InterstitialCallback(context, adsConfig.fullScreen, showOnLoad, showResult, adsId ));
            // Once stored, this instance is what the callbacks, DeferredShowTask and the next call
            // here read.
            setInterstitialAd(interstitialAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts SplashActivity with the ad unit id in EXTRA_ADS_ID. NEW_TASK is required when
     * starting from an application context, CLEAR_TASK together with it replaces any existing
     * task, and NO_HISTORY keeps the screen off the back stack once the user leaves it.
     */
    public static void showFunnyResultAct(Context context, String adsId) {
        try {
            logMessage("showFunnyResultAct");
            Intent i = new Intent(context, SplashActivity.class);
            i.putExtra("EXTRA_ADS_ID", adsId);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.getApplicationContext().startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
