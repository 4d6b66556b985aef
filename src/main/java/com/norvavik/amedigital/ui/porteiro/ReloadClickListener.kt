/*
 * Click handler that only calls PorteiroActivity.openFaq for the activity it was built with.
 */
package com.norvavik.amedigital.ui.porteiro

import android.view.View

/**
 * The help icon: opens the help screen for a user who is not logged in.
 */
class ReloadClickListener(private val activity: PorteiroActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        PorteiroActivity.openFaq(activity)
    }
}
