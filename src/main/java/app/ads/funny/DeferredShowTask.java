package app.ads.funny;

import app.splash.SplashActivity;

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
                InterstitialFunnyAds.getInterstitialAd().a.d();
                // Clearing the holder makes the next load create a fresh instance instead of
                // reusing this one.
                InterstitialFunnyAds.setInterstitialAd(null);
            } else {
                InterstitialFunnyAds.showFunnyResultAct(callback.context.getApplicationContext(), callback.adsId);
            }
        }
    }
}
