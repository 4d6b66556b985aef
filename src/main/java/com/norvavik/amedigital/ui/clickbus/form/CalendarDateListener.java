/*
 * Stores a date picked in a DatePickerDialog into the fragment's today calendar, then has the
 * fragment show it as the go date.
 */
package com.norvavik.amedigital.ui.clickbus.form;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class CalendarDateListener implements DatePickerDialog.OnDateSetListener {
    final ClickBusFormFragment owner;

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int day) {
        // Fields 1, 2 and 5 are Calendar YEAR, MONTH and DAY_OF_MONTH, and both the picker and
        // Calendar use zero-based months.
        owner.getTodayCalendar().set(1, year);
        owner.getTodayCalendar().set(2, month);
        owner.getTodayCalendar().set(5, day);
        ClickBusFormFragment.showGoDateOf(owner);
    }

    CalendarDateListener(ClickBusFormFragment owner) {
        this.owner = owner;
    }
}
