// Stand-in for the ads SDK's interstitial ad. Loads and shows no real ad; see jc2.
package d.d.b.a.a;

import android.content.Context;

import d.d.b.a.g.a.jc2;

public class h_2 {
    public final jc2 a = new jc2();
    public final Context context;

    public h_2(Context context) {
        this.context = context;
    }

    public void a(String adUnitId) {
        a.unitId = adUnitId;
    }

    public void a(d_2 request) {
        a.load(request);
    }

    public void a(b_2 listener) {
        a.listener = listener;
    }

    public boolean a() {
        return a.loaded;
    }
}
