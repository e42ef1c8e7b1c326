// Stand-in for the ads SDK's banner view: a plain grey box labelled "Ad". Loads no real ad; see jc2.
package d.d.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import d.d.b.a.g.a.jc2;

public class f_2 extends TextView {
    public final jc2 a = new jc2();

    public f_2(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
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
}
