// Stand-in for Anko's sdk27 view properties (org.jetbrains.anko:anko-sdk27, not served by Maven Central):
// textColor and imageResource, set through the view's own setters (an image view can't tell its resource).
@file:JvmName("Sdk27PropertiesKt")

package org.jetbrains.anko

import android.widget.ImageView
import android.widget.TextView

/**
 * Anko deprecates both getters at error level, so they don't compile; here the textColor getter
 * reads currentTextColor and the imageResource getter throws at run time.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

var ImageView.imageResource: Int
    get() = throw UnsupportedOperationException("imageResource não tem getter")
    set(value) = setImageResource(value)
