/*
 * Shows the interstitial held by InterstitialFunnyAds, or closes itself at once when there is
 * none, it is not loaded yet, or the user is ad-free.
 */
package app.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;

import app.ads.funny.InterstitialFunnyAds;
import app.res.AdPreferences;
import app.service.ResultScreenTracker;

/** The screen that shows the loaded interstitial named by EXTRA_ADS_ID. */
public class SplashActivity extends Activity {

    public static boolean shouldSkipAd(Context context) {
        return AdPreferences.isAdFree(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the checks, so the tracker points at this screen even when it finishes
        // at once.
        ResultScreenTracker.resultScreen = this;
        InterstitialAd interstitialAd = InterstitialFunnyAds.getInterstitialAd();
        if (interstitialAd == null || !interstitialAd.isLoaded() || shouldSkipAd(this)) {
            finish();
            return;
        }
        interstitialAd.show();
        // Cleared after show, so the same ad object is not shown a second time.
        InterstitialFunnyAds.setInterstitialAd(null);
    }
}
