/*
 * Turns rating intents into analytics events on the IntentService worker thread. The static
 * builders pack the star count as a float extra "stars" and an optional "review" string, and
 * onHandleIntent reads them back and picks the event shape by whether a review is present.
 */
package kynguyen.lib.tracking.fabric;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import app.analytics.AnalyticsLogger;

/** Logs a rating, and its review where there is one, as an analytics event. */
public class TrackingService extends IntentService {

    public TrackingService() {
        super("TrackingService");
    }

    /** which is the star chosen, 0 for the first. */
    public static Intent buildRateIntent(Context context, int which) {
        // Adding 1f makes the extra a float that getFloatExtra can read back; for example, which 4
        // gives 5.0 stars.
        return new Intent(context, TrackingService.class).putExtra("stars", which + 1f);
    }

    public static Intent buildRateIntent(Context context, float stars, String review) {
        return new Intent(context, TrackingService.class).putExtra("stars", stars).putExtra("review", review);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra reads as 0 stars.
        float stars = intent.getFloatExtra("stars", 0);
        String review = intent.getStringExtra("review");
        // A review that is absent or was passed as null logs the stars alone.
        if (review == null) {
            AnalyticsLogger.log(this, "Rating", "stars", stars);
        } else {
            AnalyticsLogger.log(this, "Rating", "stars", stars, "review", review);
        }
    }
}
