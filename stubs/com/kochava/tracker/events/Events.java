// Stands in for the Kochava SDK's events: it logs each event.
package com.kochava.tracker.events;

import android.util.Log;

import com.kochava.tracker.Tracker;

import java.util.Map;

public class Events {
    private static final Events INSTANCE = new Events();

    public static Events getInstance() {
        return INSTANCE;
    }

    public void sendWithDictionary(String eventName, Map<String, Object> params) {
        // Only logs, where Kochava's SDK sends the event.
        Log.i("KochavaTracker", "send appGuid=" + Tracker.getInstance().getAppGuid() + " event=" + eventName + " " + params);
    }
}
