// Stand-in for the ads SDK's loader behind an interstitial or a banner. A load completes later on
// the main looper and calls the listener set then: d() loaded, or a(1) for an empty unit id.
// Showing calls e() opened, then a() closed. No network, no real ads.
package d.d.b.a.g.a;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import d.d.b.a.a.b_2;
import d.d.b.a.a.d_2;

public class jc2 {
    public String unitId;
    public b_2 listener;
    public d_2 request;
    public boolean loading;
    public boolean loaded;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void load(d_2 request) {
        this.request = request;
        loading = true;
        handler.post(() -> {
            loading = false;
            loaded = !TextUtils.isEmpty(unitId);
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.d();
            } else {
                listener.a(1);
            }
        });
    }

    /** Loading. */
    public boolean c() {
        return loading;
    }

    /** Shows the loaded ad once. */
    public void d() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.e();
        }
        handler.post(() -> {
            if (listener != null) {
                listener.a();
            }
        });
    }
}
