/*
 * Shows short messages in a custom white-on-dark text view. Each show cancels the current toast
 * and builds a new one, so messages replace each other instead of queueing.
 */
package app.res;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/** One toast at a time: a new message replaces the one showing. */
public class ToastHelper {
    public Toast toast;
    public final Context context;

    public ToastHelper(Context context) {
        this.context = context;
        toast = new Toast(context.getApplicationContext());
    }

    public void show(String message) {
        toast.cancel();
        // A cancelled toast is not reused; a fresh one is made on the application context each
        // time.
        toast = new Toast(context.getApplicationContext());
        toast.setView(createView(message));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public View createView(String message) {
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xCC000000);
        // Padding values are in pixels.
        view.setPadding(24, 12, 24, 12);
        return view;
    }
}
