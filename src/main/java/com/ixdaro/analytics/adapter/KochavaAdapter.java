/*
 * Starts the Kochava tracker and forwards analytics events to it, as one adapter managed by
 * AnalyticsManager. The adapter registers itself when its class is initialized. initAnalytics
 * starts the tracker only if the manifest metadata holds a non-empty "kochava.app.guid". Events
 * are sent only after that start has happened.
 */
package com.ixdaro.analytics.adapter;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.kochava.tracker.Tracker;
import com.kochava.tracker.events.Events;
import com.unity3d.player.UnityPlayer;
import com.ixdaro.analytics.AnalyticsManager;

import java.util.HashMap;

public class KochavaAdapter extends AnalyticsBaseAdapter {
    private static final String TAG = "Kochava";

    static {
        // This runs once, on class initialization, so the adapter is only added to the manager
        // after something has loaded this class.
        AnalyticsManager.ins().addAdapter(new KochavaAdapter());
    }

    @Override
    public void initAnalytics(Activity context, String debug) {
        super.initAnalytics(context, debug);
        if (isDebug) {
            Log.i("AnalyticsManager", "[" + TAG + "] Init Analytics");
        }
        String value = "";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            value = info.metaData.getString("kochava.app.guid");
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // A missing key gives null, which counts as empty. In that case isInit stays false and
        // every later reportEvent call returns without sending.
        if (TextUtils.isEmpty(value)) return;
        isInit = true;
        Tracker.getInstance().startWithAppGuid(UnityPlayer.currentActivity, value);
    }

    @Override
    public void reportEvent(String id, HashMap<String, Object> params) {
        // This guard drops events reported before a successful init, and all events when no GUID
        // was found.
        if (!isInit) return;
        if (isDebug) {
            Log.i("AnalyticsManager", "[" + TAG + " - reportEvent] EventId: " + id + " " + params.toString());
        }
        Events.getInstance().sendWithDictionary(id, params);
    }

    @Override
    public String analyticsName() {
        return TAG;
    }

}
