/*
 * Writes a picked date into the fragment's shared calendar, keeping its time fields, then
 * refreshes the date field.
 */
package com.norvavik.amedigital.ui.helpie.schedule;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DatePickedListener implements DatePickerDialog.OnDateSetListener {

    DatePickedListener(HelpieSkillFormFragment helpieSkillFormFragment) {
        this.fragment = helpieSkillFormFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; the picker's zero-based
        // month fits MONTH unchanged.
        fragment.getCalendar().set(1, year);
        fragment.getCalendar().set(2, month);
        fragment.getCalendar().set(5, dayOfMonth);
        fragment.updateDateField();
    }

    private final HelpieSkillFormFragment fragment;
}
