// Stand-in for the ads SDK's banner view: a plain grey box labelled "Ad". Loads no real ad; see
// SimulatedAd.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private final SimulatedAd ad = new SimulatedAd();

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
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
}
