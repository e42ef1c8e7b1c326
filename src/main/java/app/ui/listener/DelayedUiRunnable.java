/*
 * Loads the main-screen ads and tries to show an interstitial, but only while the activity is not
 * finishing, paused or stopped.
 */
package app.ui.listener;

import kynguyen.app.magnifier.view.activity.ActMain;

public class DelayedUiRunnable implements Runnable {

    public final ActMain activity;

    public DelayedUiRunnable(ActMain activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (!activity.isFinishing() && !activity.isPaused && !activity.isStopped) {
                // adLoadCount is reset to 0 unless settings exist with userRequestMirrorFrame on;
                // null adSettings counts as off and resets it.
                boolean requestedManyTimes = activity.adSettings != null
                        && activity.adSettings.isUserRequestMirrorFrame();
                if (!requestedManyTimes) {
                    activity.adLoadCount = 0;
                }
                activity.loadAdsInMain();
                activity.showInterstitialAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
