// Stands in for the Unity engine's UnityPlayer: only its current activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
