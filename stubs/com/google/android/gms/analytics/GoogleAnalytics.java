// Stand-in for Google's analytics SDK (not rebuilt here): makes trackers from a tracker settings
// file (its ga_trackingId), and keeps them so that activity starts and stops reach them.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GoogleAnalytics {
    static final List<Tracker> trackers = new ArrayList<Tracker>();
    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static GoogleAnalytics getInstance(Context context) {
        // Unlike the SDK's singleton, each call makes a new instance; only the static trackers
        // list is shared.
        return new GoogleAnalytics(context);
    }

    /**
     * Unlike the SDK, this declares a checked Exception.
     */
    public Tracker newTracker(int configResId) throws Exception {
        String trackingId = null;
        XmlResourceParser parser = context.getResources().getXml(configResId);
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                trackingId = parser.nextText();
            }
        }
        parser.close();
        Tracker tracker = new Tracker(trackingId);
        trackers.add(tracker);
        return tracker;
    }

    public void reportActivityStart(Activity activity) {
        report(activity, "start");
    }

    public void reportActivityStop(Activity activity) {
        report(activity, "stop");
    }

    private void report(Activity activity, String action) {
        Map<String, String> hit = new LinkedHashMap<String, String>();
        hit.put("screen", activity.getClass().getName());
        hit.put("action", action);
        for (Tracker tracker : trackers) {
            tracker.send(hit);
        }
    }
}
