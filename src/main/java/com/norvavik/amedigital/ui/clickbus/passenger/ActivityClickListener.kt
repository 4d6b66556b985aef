/*
 * Handles a click by checking the fragment's passenger input through PassengerDataFragment and,
 * only when it is valid, passing its passengers to the hosting ClickBusActivity.
 */
package com.norvavik.amedigital.ui.clickbus.passenger

import android.view.View
import com.norvavik.amedigital.ui.clickbus.ClickBusActivity

internal class ActivityClickListener(private val fragment: PassengerDataFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (PassengerDataFragment.isValid(fragment)) {
            (fragment.activity as ClickBusActivity).setPassengers(PassengerDataFragment.getPassengers(fragment))
        }
    }

}
