// Stand-in for the Google Analytics v3 EasyTracker: sends nothing, keeps the hits and activity starts/stops for tests.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EasyTracker {
    private static final EasyTracker instance = new EasyTracker();
    private static final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
    private static final List<String> activityEvents = new ArrayList<String>();

    public static EasyTracker getInstance(Context context) {
        return instance;
    }

    /**
     * Only logged here; the SDK also sends a screen view hit when automatic activity tracking is
     * turned on.
     */
    public synchronized void activityStart(Activity activity) {
        activityEvents.add("start:" + activity.getClass().getName());
    }

    public synchronized void activityStop(Activity activity) {
        activityEvents.add("stop:" + activity.getClass().getName());
    }

    public synchronized void send(Map<String, String> params) {
        hits.add(params);
    }

    public static synchronized List<Map<String, String>> getHitsForTest() {
        return new ArrayList<Map<String, String>>(hits);
    }

    // Entries are "start:<activity class name>" or "stop:<activity class name>".
    public static synchronized List<String> getActivityEventsForTest() {
        return new ArrayList<String>(activityEvents);
    }

    public static synchronized void clearForTest() {
        hits.clear();
        activityEvents.clear();
    }
}
