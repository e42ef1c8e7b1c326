/*
 * Forwards rating dialog results to a tracking service. A star tap sends a rate intent and ends
 * the rating flow on the activity, and an in-app rating sends its value with the review text.
 */
package app.ui.listener;

import app.res.ErrorMapper;
import kynguyen.app.magnifier.R;
import kynguyen.app.magnifier.view.activity.ActMain;
import kynguyen.lib.tracking.fabric.TrackingService;
import ratedialog.RateDialogListener;

public class RateAppListener implements RateDialogListener {

    public final ActMain activity;

    public RateAppListener(ActMain activity) {
        this.activity = activity;
    }

    @Override
    public void onRateClick(int rate) {
        // A second tap within the double-tap gate is ignored, so the intent is not sent twice.
        if (ErrorMapper.isDoubleTap()) return;

        try {
            // Only a rating of exactly 4 shows the thanks toast; the intent is sent for every
            // rating.
            if (rate == 4) {
                activity.toast.show(activity.getString(R.string.rate_dialog_thanks_message_for_rated_in_app));
            }
            activity.startService(TrackingService.buildRateIntent(activity, rate));
            ActMain.onRatingDone(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRatedInApp(float value, String review) {
        try {
            activity.startService(TrackingService.buildRateIntent(activity,
                    value, review));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
