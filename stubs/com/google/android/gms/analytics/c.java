// Stand-in for Google's analytics activity reporting (not rebuilt here): an activity's start and
// stop go to every tracker made so far.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class c {

    public static c a(Context context) {
        return new c();
    }

    /** The activity started. */
    public void a(Activity activity) {
        report(activity, "start");
    }

    /** The activity stopped. */
    public void c(Activity activity) {
        report(activity, "stop");
    }

    private void report(Activity activity, String action) {
        Map<String, String> hit = new LinkedHashMap<String, String>();
        hit.put("screen", activity.getClass().getName());
        hit.put("action", action);
        for (Tracker tracker : GoogleAnalytics.trackers) {
            tracker.send(hit);
        }
    }
}
