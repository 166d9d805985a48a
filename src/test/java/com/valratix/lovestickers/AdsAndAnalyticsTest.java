/*
 * Robolectric tests of MainActivity's ad and analytics behaviour, observed through the banner's
 * visibility and the log entries under the tags Ads and Analytics.
 */
package com.valratix.lovestickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsAndAnalyticsTest {

    @Test
    public void theBannerShowsOnceLoadedAndTheInterstitialShowsOnlyOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The stub AdView reports its load from a posted runnable, so the looper is idled before
        // the banner's visibility is read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        GridView grid = activity.findViewById(R.id.z_gridview);
        grid.performItemClick(null, 0, 0);
        // Two taps on different stickers leave a single Ads entry, so the second tap must not show
        // another interstitial.
        grid.performItemClick(null, 1, 1);
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void sharingSendsItsEventAndAStopIsReportedToTheTracker() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((GridView) controller.get().findViewById(R.id.z_gridview)).performItemClick(null, 2, 2);
        controller.pause().stop();
        List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("Analytics");
        // Position 2 in the first category is gr_3, which the share event carries as its label.
        assertTrue(hits.stream().anyMatch(hit -> hit.msg.endsWith("{category=sendFile, action=share, label=gr_3}")));
        // The stop reported from onStop must be the newest Analytics entry.
        assertTrue(hits.get(hits.size() - 1).msg.endsWith("action=stop}"));
    }
}
