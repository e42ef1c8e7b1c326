package kynguyen.lib.tracking.fabric;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kynguyen.app.magnifier.Launch;

@RunWith(RobolectricTestRunner.class)
public class TrackingServiceTest {

    @Test
    public void logsRatingAndReview() throws Exception {
        Launch.reset();
        TrackingService service = Robolectric.buildService(TrackingService.class).create().get();
        service.onHandleIntent(TrackingService.buildRateIntent(service, 4));
        assertEquals("5.0", Launch.event("Rating").attributes.get("stars"));
        assertEquals(null, Launch.event("Rating").attributes.get("review"));
        service.onHandleIntent(TrackingService.buildRateIntent(service, 3f, "Good"));
        assertEquals("3.0", Launch.event("Rating").attributes.get("stars"));
        assertEquals("Good", Launch.event("Rating").attributes.get("review"));
    }
}
