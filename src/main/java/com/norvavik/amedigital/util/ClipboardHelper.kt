/*
 * Puts a string on the system clipboard as a plain-text clip; copy simply forwards to
 * copyToClipboard.
 */
package com.norvavik.amedigital.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class ClipboardHelper {

    companion object {
        fun copy(context: Context, value: String) = copyToClipboard(context, value)

        fun copyToClipboard(context: Context,
                            value: String) {

            val clipboard = context.getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
            // The clip label is always "label", and pasting yields only value.
            val clip = ClipData.newPlainText("label", value)
            clipboard.setPrimaryClip(clip)
        }
    }
}
