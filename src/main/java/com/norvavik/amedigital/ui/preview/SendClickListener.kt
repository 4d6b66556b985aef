/*
 * Handles taps on the send control: a Boolean in ivSend's tag decides between submitting the
 * attachment and a short toast saying a caption is required.
 */
package com.norvavik.amedigital.ui.preview

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.norvavik.amedigital.R

internal class SendClickListener(private val activity: CameraPreviewActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val ivSend = activity.findViewById<ImageView>(R.id.ivSend)
        // The tag must already hold a Boolean, because a null or non-Boolean tag makes this cast
        // throw.
        if (ivSend.tag as Boolean) {
            CameraPreviewActivity.submitAttachment(activity)
        } else {
            Toast.makeText(
                activity,
                "Legenda obrigatória.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
