/*
 * Adds nothing of its own: every lifecycle step comes from UnityPlayerActivity unchanged.
 */
package com.ixdaro;

import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
}
