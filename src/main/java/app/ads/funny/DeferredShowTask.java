/*
 * Runs on the main looper after an interstitial has loaded with showOnLoad set. Unless
 * SplashActivity.shouldSkipAd returns true, it shows the stored ad, or, when showResult is set,
 * opens SplashActivity with the ad unit id instead.
 */
package app.ads.funny;

import app.splash.SplashActivity;
import com.google.android.gms.ads.InterstitialAd;

public class DeferredShowTask implements Runnable {
    public final InterstitialCallback callback;

    public DeferredShowTask(InterstitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!SplashActivity.shouldSkipAd(callback.context)) {
            if (!callback.showResult) {
                // An earlier posted show may have taken the ad already.
                InterstitialAd ad = InterstitialFunnyAds.getInterstitialAd();
                if (ad != null) {
                    ad.show();
                    // Storing null also resets the loaded flag, so the next load call builds a
                    // fresh instance.
                    InterstitialFunnyAds.setInterstitialAd(null);
                }
            } else {
                InterstitialFunnyAds.showFunnyResultAct(callback.context.getApplicationContext(), callback.adsId);
            }
        }
    }
}
