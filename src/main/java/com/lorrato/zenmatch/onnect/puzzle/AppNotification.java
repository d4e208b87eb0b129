/*
 * An empty NativeNotification subclass, kept by @Keep through code shrinking.
 */
package com.lorrato.zenmatch.onnect.puzzle;

import androidx.annotation.Keep;

import com.ixdaro.NativeNotification;

@Keep
public class AppNotification extends NativeNotification {
}
