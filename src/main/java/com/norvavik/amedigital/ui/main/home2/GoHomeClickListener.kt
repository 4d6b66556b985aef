/*
 * Handles the error alert's button by dismissing the fragment's alert, then handing a new
 * GoHomeEvent to the host MainActivity.
 */
package com.norvavik.amedigital.ui.main.home2

import android.view.View
import com.norvavik.amedigital.model.eventbus.GoHomeEvent
import com.norvavik.amedigital.ui.main.MainActivity

class GoHomeClickListener(private val fragment: HomeMyAccountFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.messageAlert.dismissDialog()
        val activity = (fragment.requireActivity() as MainActivity)
        activity.goHomeEvent(GoHomeEvent())
    }
}
