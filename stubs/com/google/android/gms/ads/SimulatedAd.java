// Stand-in for the ads SDK's loader behind an interstitial or a banner. A load completes later on
// the main looper and calls the listener set then: loaded, or failed with code 1 for an empty unit
// id. Showing reports opened, then closed. No network, no real ads.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

class SimulatedAd {
    public String unitId;
    public AdListener listener;
    public AdRequest request;
    public boolean loading;
    public boolean loaded;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void load(AdRequest request) {
        this.request = request;
        loading = true;
        handler.post(() -> {
            loading = false;
            loaded = !TextUtils.isEmpty(unitId);
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(1);
            }
        });
    }

    /** Shows the loaded ad once. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdOpened();
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }
}
