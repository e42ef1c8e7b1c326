/*
 * Hides the share task's progress overlay; ShareImageTask posts it 500 ms after a share starts.
 */
package app.ui.listener;

import android.view.View;

public class HideProgressRunnable implements Runnable {

    public final ShareImageTask target;

    public HideProgressRunnable(ShareImageTask task) {
        target = task;
    }

    @Override
    public void run() {
        target.activity.mLayoutRootProgress.setVisibility(View.GONE);
    }
}
