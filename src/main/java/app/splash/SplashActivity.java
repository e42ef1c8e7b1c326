package app.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.ads.funny.InterstitialFunnyAds;
import app.res.AdPreferences;
import app.service.ResultScreenTracker;
import d.d.b.a.a.h_2;

/** The screen that shows the loaded interstitial named by EXTRA_ADS_ID. */
public class SplashActivity extends Activity {

    public static boolean shouldSkipAd(Context context) {
        return AdPreferences.isAdFree(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultScreenTracker.resultScreen = this;
        h_2 interstitialAd = InterstitialFunnyAds.getInterstitialAd();
        if (interstitialAd == null || !interstitialAd.a() || shouldSkipAd(this)) {
            finish();
            return;
        }
        interstitialAd.a.d();
        InterstitialFunnyAds.setInterstitialAd(null);
    }
}
