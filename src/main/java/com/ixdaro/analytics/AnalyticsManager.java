/*
 * Process-wide fan-out for analytics. The single instance keeps adapters in the order they were
 * added and forwards each init and event call to every one. Adapters must be added before
 * initAnalytics, because one added later never gets initialised. The list keeps duplicates, so
 * adding an adapter twice makes it report every event twice. The list has no synchronisation, so
 * adding and reporting should stay on one thread.
 */
package com.ixdaro.analytics;

import android.app.Activity;

import com.ixdaro.analytics.adapter.AnalyticsBaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();
    private final List<AnalyticsBaseAdapter> adapters = new ArrayList<>();

    public static AnalyticsManager ins() {
        return INSTANCE;
    }

    public void addAdapter(AnalyticsBaseAdapter adapter) {
        adapters.add(adapter);
    }

    public void initAnalytics(Activity context, String debug) {
        for (AnalyticsBaseAdapter adapter : adapters) adapter.initAnalytics(context, debug);
    }

    public void reportEvent(String id, HashMap<String, Object> params) {
        for (AnalyticsBaseAdapter adapter : adapters) adapter.reportEvent(id, params);
    }
}
