/*
 * An empty NativeWebView subclass, kept by @Keep through code shrinking.
 */
package com.lorrato.zenmatch.onnect.puzzle;

import androidx.annotation.Keep;

import com.ixdaro.NativeWebView;

@Keep
public class AppWebView extends NativeWebView {
}
