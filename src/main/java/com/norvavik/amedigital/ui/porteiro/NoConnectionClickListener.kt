/*
 * Dismisses the activity's messageAlert when the no-connection button is tapped; nothing is
 * retried.
 */
package com.norvavik.amedigital.ui.porteiro

import android.view.View

/**
 * Closes the no-connection alert.
 */
class NoConnectionClickListener(private val activity: PorteiroActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.messageAlert.dismissDialog()
    }
}
