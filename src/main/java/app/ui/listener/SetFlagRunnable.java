/*
 * Sets the activity's flagReady field to true when run.
 */
package app.ui.listener;

import kynguyen.app.magnifier.view.activity.ActMain;

public class SetFlagRunnable implements Runnable {

    public final ActMain activity;

    public SetFlagRunnable(ActMain activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.flagReady = true;
    }
}
