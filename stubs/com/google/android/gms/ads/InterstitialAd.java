// Stand-in for the ads SDK's interstitial ad. Loads and shows no real ad; see SimulatedAd.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final SimulatedAd ad = new SimulatedAd();
    public final Context context;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        ad.unitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        ad.load(request);
    }

    public void setAdListener(AdListener listener) {
        ad.listener = listener;
    }

    public boolean isLoaded() {
        return ad.loaded;
    }

    public boolean isLoading() {
        return ad.loading;
    }

    public void show() {
        ad.show();
    }
}
