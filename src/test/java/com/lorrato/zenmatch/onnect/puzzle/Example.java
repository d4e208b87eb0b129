/*
 * Robolectric smoke run of the analytics path. It starts the activity, calls loadAll, initialises
 * analytics in debug mode, reports one level_complete event with level 3 and prints both getV
 * results. It asserts nothing, so it fails only if one of these steps throws.
 */
package com.lorrato.zenmatch.onnect.puzzle;

import com.ixdaro.analytics.AnalyticsManager;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        AppActivity.loadAll();
        AnalyticsManager.ins().initAnalytics(activity, "true");
        HashMap<String, Object> params = new HashMap<>();
        params.put("level", 3);
        AnalyticsManager.ins().reportEvent("level_complete", params);
        System.out.println("getV(0) " + AppActivity.getV(0) + ", getV(1) " + AppActivity.getV(1));
    }
}
