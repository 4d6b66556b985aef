/*
 * Dismisses the activity's messageAlert and does nothing more, so the user repeats the action by
 * hand.
 */
package com.norvavik.amedigital.ui.porteiro

import android.view.View

/**
 * Closes the error alert, so the user can try again.
 */
class RetryClickListener(private val activity: PorteiroActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.messageAlert.dismissDialog()
    }
}
