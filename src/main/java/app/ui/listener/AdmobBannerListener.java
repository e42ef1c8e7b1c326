/*
 * Reacts to banner ad events for one placement on the main screen. Load failures and openings go
 * to the analytics logger, and a click that leaves the app is sent as an Answers custom event. A
 * successful load marks the banner loaded, logs its load time and attaches the banner view; the
 * close, impression and click callbacks do nothing.
 */
package app.ui.listener;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.ads.AdListener;

import ad.network.AdNetwork;
import app.analytics.AnalyticsLogger;
import kynguyen.app.magnifier.view.activity.ActMain;

public class AdmobBannerListener extends AdListener {
    public final ActMain activity;
    public final String placement;

    public AdmobBannerListener(ActMain activity, String placement) {
        this.activity = activity;
        this.placement = placement;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AnalyticsLogger.logBannerFailed(activity, AdNetwork.ADMOB.value, placement, errorCode);
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdLeftApplication() {
        try {
            CustomEvent event = new CustomEvent("Banner-Clicked ads");
            // The empty-string prefix turns a null placement into the text null instead of passing
            // null.
            event.putCustomAttribute("Context", "" + placement);
            event.putCustomAttribute("source", "" + AdNetwork.ADMOB.value);
            Answers answers = Answers.getInstance();
            AnalyticsLogger.addCommonAttributes(event, activity);
            answers.logCustom(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded() {
        long now = System.currentTimeMillis();
        // Whole seconds since activity.startTime; for example 3500 ms elapsed gives 3.
        int timeOut = (int) ((now - activity.startTime) / 1000);

        activity.bannerLoaded = true;
        // The load time is reported as -1 whenever adLoadCount is zero or negative.
        AnalyticsLogger.logBannerLoaded(activity, AdNetwork.ADMOB.value, placement,
                activity.adLoadCount <= 0 ? -1 : timeOut);

        // Attaches the view held in mAdViewBannerAdmobInGrantCameraPermission, whichever placement
        // this listener was built for.
        activity.attachBanner(activity.mAdViewBannerAdmobInGrantCameraPermission,
                AdNetwork.ADMOB.value, placement);
    }

    @Override
    public void onAdOpened() {
        AnalyticsLogger.logBannerOpened(activity, AdNetwork.ADMOB.value, placement);
    }

    @Override
    public void onAdClicked() {
    }
}
