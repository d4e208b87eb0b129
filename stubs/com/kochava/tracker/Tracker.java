// Stands in for the Kochava SDK's tracker.
package com.kochava.tracker;

import android.content.Context;

public class Tracker {
    private static final Tracker INSTANCE = new Tracker();
    private String appGuid;

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void startWithAppGuid(Context context, String appGuid) {
        // Only stores the guid; Kochava's call starts tracking.
        this.appGuid = appGuid;
    }

    public String getAppGuid() {
        return appGuid;
    }
}
