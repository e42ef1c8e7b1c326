package app.ads.funny;

import app.splash.SplashActivity;
import d.d.b.a.a.h_2;

/**
 * Follows the same branching as the inline runnable in loadInterstitialForFunnyAct, so keep the
 * two in step.
 */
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
                h_2 ad = InterstitialFunnyAds.getInterstitialAd();
                if (ad != null) {
                    ad.a.d();
                    // Clearing the holder makes the next load create a fresh instance instead of
                    // reusing this one.
                    InterstitialFunnyAds.setInterstitialAd(null);
                }
            } else {
                InterstitialFunnyAds.showFunnyResultAct(callback.context.getApplicationContext(), callback.adsId);
            }
        }
    }
}
