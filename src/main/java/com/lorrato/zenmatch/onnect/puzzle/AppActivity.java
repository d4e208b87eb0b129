/*
 * The app's main activity. It adds a static lookup that delegates to NativePluginBase.getV and a
 * loadAll routine that forces initialization of the plugin base and the ad, social, analytics and
 * config adapter classes. Initialization runs each class's static blocks. That is how
 * KochavaAdapter, for example, adds itself to AnalyticsManager, so loadAll must run before those
 * adapters are expected to be registered.
 */
package com.lorrato.zenmatch.onnect.puzzle;

import androidx.annotation.Keep;

import com.ixdaro.MainActivity;
import com.ixdaro.NativePluginBase;
import com.ixdaro.ad.adapter.AdBaseAdapter;
import com.ixdaro.ad.adapter.AdmobAdapter;
import com.ixdaro.ad.adapter.AppLovinAdapter;
import com.ixdaro.ad.adapter.FacebookAdapter;
import com.ixdaro.ad.adapter.IronSourceAdapter;
import com.ixdaro.ad.adapter.UnityAdapter;
import com.ixdaro.ad.adapter.VungleAdapter;
import com.ixdaro.analytics.adapter.AnalyticsBaseAdapter;
import com.ixdaro.analytics.adapter.KochavaAdapter;
import com.ixdaro.config.adapter.ConfigBaseAdapter;
import com.ixdaro.sns.adapter.GoogleAdapter;
import com.ixdaro.sns.adapter.SNSBaseAdapter;

@Keep
public class AppActivity extends MainActivity {

    public static String getV(int i) {
        return NativePluginBase.getV(i);

    }

    public static void loadAll() {
        load(NativePluginBase.class);
        load(AdBaseAdapter.class);
        load(AdmobAdapter.class);
        load(AppLovinAdapter.class);
        load(FacebookAdapter.class);
        load(IronSourceAdapter.class);
        load(UnityAdapter.class);
        load(VungleAdapter.class);

        // FacebookAdapter and GoogleAdapter exist in several packages. Fully qualified names
        // select the social, analytics and config versions.
        load(com.ixdaro.sns.adapter.FacebookAdapter.class);
        load(GoogleAdapter.class);
        load(SNSBaseAdapter.class);

        load(AnalyticsBaseAdapter.class);
        load(com.ixdaro.analytics.adapter.FacebookAdapter.class);
        load(com.ixdaro.analytics.adapter.GoogleAdapter.class);
        load(KochavaAdapter.class);

        load(ConfigBaseAdapter.class);
        load(com.ixdaro.config.adapter.GoogleAdapter.class);

    }

    private static void load(Class<?> clazz) {
        try {
            // A class literal alone does not initialize a class. This one-argument forName call
            // does, which runs the static registration blocks.
            Class.forName(clazz.getName());
        } catch (ClassNotFoundException ignored) {

        }
    }
}
