/*
 * Makes the duration toggles act as one choice. A toggle turned on stores its tagged duration in
 * the form, and the form then unchecks the others.
 */
package com.norvavik.amedigital.ui.helpie.schedule

import android.widget.CompoundButton

import com.norvavik.amedigital.model.HelpiePriceHour

class HourCheckedListener(private val formFragment: HelpieSkillFormFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!isChecked) return

        // The cast needs the tag set in setupHourToggles. An untagged button makes it throw.
        formFragment.selectedHour = buttonView.tag as HelpiePriceHour.HelpieHour

        formFragment.updateHourButtons()
    }
}
