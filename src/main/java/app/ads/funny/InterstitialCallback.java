/*
 * Listens to one interstitial's lifecycle and updates the shared state that InterstitialFunnyAds
 * reads. A load sets the loaded flag and, if showOnLoad was requested, posts a DeferredShowTask to
 * the main looper. Opening the ad records the last-show time, and a click-through records the
 * click time and raises the click count; canShowFullAd uses these to space out later ads. Close
 * and leave-application both notify ResultScreenTracker and detach the listener from whichever ad
 * is currently stored. Each callback catches its own exceptions and prints them rather than
 * throwing them back into the ads SDK.
 */
package app.ads.funny;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import app.analytics.AnalyticsLogger;
import app.res.AdPreferences;
import app.res.ErrorMapper;
import app.service.ResultScreenTracker;

/**
 * fullScreen is filled from AdConfig.fullScreen by the loader and is only passed on to analytics.
 */
public final class InterstitialCallback extends AdListener {
  public final Context context;
  public final boolean fullScreen;
  /**
   * When true, onAdLoaded posts a DeferredShowTask as soon as the ad is ready.
   */
  public final boolean showOnLoad;
  /**
   * Chooses what DeferredShowTask does: false shows the interstitial itself, and true opens
   * SplashActivity with adsId instead.
   */
  public final boolean showResult;
  public final String adsId;

  public InterstitialCallback(Context context, boolean fullScreen, boolean showOnLoad, boolean showResult, String adsId) {
    this.context = context;
    this.fullScreen = fullScreen;
    this.showOnLoad = showOnLoad;
    this.showResult = showResult;
    this.adsId = adsId;
  }

  @Override
  public void onAdClosed() {
    try {
      InterstitialFunnyAds.logMessage("InterstitialAdForFunnyActFast onAdClosed ActFunnyResultFast");
      ResultScreenTracker.onInterstitialDismissed(context);
      // The ad comes from the shared slot, not from this event, so if a newer load has replaced
      // it, the newer instance's listener is the one cleared.
      InterstitialAd interstitialAd = InterstitialFunnyAds.getInterstitialAd();
      if (interstitialAd != null) {
        try {
          interstitialAd.setAdListener(null);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onAdLeftApplication() {
    try {
      InterstitialFunnyAds.logMessage("mInterstitialAdForFunnyActFast onAdLeftApplication ActFunnyResultFast");
      // canShowFullAd reads the click time and count: each counted click lengthens the minimum
      // gap, and any click within the last six hours blocks full ads.
      AdPreferences.putLong(context, "KEY_LAST_CLICK_FULL_ADS", System.currentTimeMillis());
      AdPreferences.putLong(context, "KEY_CLICKED_FULL_ADS_COUNT", AdPreferences.getClickedFullAdsCount(context) + 1);
      AnalyticsLogger.logAdClicked(context,"ActFunnyResultFast", fullScreen);
      ResultScreenTracker.onInterstitialDismissed(context);
      InterstitialAd interstitialAd = InterstitialFunnyAds.getInterstitialAd();
      if (interstitialAd != null) {
        try {
          interstitialAd.setAdListener(null);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onAdLoaded() {
    try {
      InterstitialFunnyAds.interstitialLoaded = true;
      InterstitialFunnyAds.logMessage("InterstitialAdForFunnyActFast onAdLoaded");
      AnalyticsLogger.logAdLoaded(context,"ActFunnyResultFast", fullScreen);
      if (showOnLoad) {
        try {
          // Posting to the main looper runs the show on the UI thread, after this callback has
          // returned.
          new Handler(Looper.getMainLooper()).post(new DeferredShowTask(this));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onAdOpened() {
    try {
      AnalyticsLogger.logAdOpened(context,"ActFunnyResultFast", fullScreen);
      // canShowFullAd measures its interval from this time, so every opened ad restarts the wait.
      AdPreferences.setLastShowFullAdsTime(context,System.currentTimeMillis());
      InterstitialFunnyAds.logMessage("mInterstitialAdForFunnyActFast onAdOpened");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    try {
      // ErrorMapper turns the numeric SDK code into what the failure log records, tagged with this
      // screen's name.
      AnalyticsLogger.logAdFailed(ErrorMapper.mapError(errorCode, "ActFunnyResultFast"));
      InterstitialFunnyAds.logMessage("InterstitialAd onAdFailedToLoad errorCode: " + errorCode);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
