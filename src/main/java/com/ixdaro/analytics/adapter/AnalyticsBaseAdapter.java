/*
 * Base for analytics back ends. Subclasses supply reportEvent and analyticsName, and they inherit
 * the debug flag that initAnalytics sets.
 */
package com.ixdaro.analytics.adapter;

import android.app.Activity;

import java.util.HashMap;

public abstract class AnalyticsBaseAdapter {
    protected boolean isDebug;
    protected boolean isInit;

    public void initAnalytics(Activity context, String debug) {
        // Only the exact string "true" turns debug on; null, "TRUE" or "1" leave it off.
        isDebug = "true".equals(debug);
    }

    public abstract void reportEvent(String id, HashMap<String, Object> params);

    public abstract String analyticsName();
}
