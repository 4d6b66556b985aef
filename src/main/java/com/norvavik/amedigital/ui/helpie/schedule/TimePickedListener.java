/*
 * Writes the picked hour and minute into the fragment's shared calendar, leaving its date intact,
 * then refreshes the time field; PayClickListener later reads this calendar as epoch milliseconds.
 */
package com.norvavik.amedigital.ui.helpie.schedule;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

final class TimePickedListener implements TimePickerDialog.OnTimeSetListener {

    TimePickedListener(HelpieSkillFormFragment helpieSkillFormFragment) {
        this.fragment = helpieSkillFormFragment;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        fragment.getCalendar().set(Calendar.HOUR_OF_DAY, hourOfDay);
        fragment.getCalendar().set(Calendar.MINUTE, minute);
        fragment.updateTimeField();
    }

    private final HelpieSkillFormFragment fragment;
}
