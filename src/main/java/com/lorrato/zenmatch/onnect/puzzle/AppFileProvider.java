/*
 * An empty FileProvider subclass; @Keep keeps its name through code shrinking.
 */
package com.lorrato.zenmatch.onnect.puzzle;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

@Keep
public class AppFileProvider extends FileProvider {
}
