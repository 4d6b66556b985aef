/*
 * Closes the wallet on click. Inside MainActivity it posts a GoHomeEvent, and in any other host it
 * finishes the activity. In both cases it then dismisses the fragment's message alert.
 */
package com.norvavik.amedigital.ui.main.cards

import android.view.View
import com.norvavik.amedigital.model.eventbus.GoHomeEvent
import com.norvavik.amedigital.ui.main.MainActivity

class CloseWalletClickListener(private val fragment: HomeWalletFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        when (fragment.activity) {
            is MainActivity-> (fragment.activity as MainActivity).goHomeEvent(GoHomeEvent())
            else->fragment.activity?.finish()
        }
        fragment.getMessageAlert().dismissDialog()
    }
}
