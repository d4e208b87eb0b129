/*
 * Reads the installed app's version through UnityPlayer.currentActivity, which must already be set
 * or the call throws NullPointerException. getV(0) gives versionName, and any other argument gives
 * versionCode as a decimal string, so 1 gives "1". If the package is not found, it gives the empty
 * string.
 */
package com.ixdaro;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.unity3d.player.UnityPlayer;

public class NativePluginBase {

    public static String getV(int i) {
        Activity activity = UnityPlayer.currentActivity;
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            return i == 0 ? info.versionName : String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
