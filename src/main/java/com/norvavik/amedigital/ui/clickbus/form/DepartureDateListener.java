/*
 * Records a picked date as the back date. It replaces the fragment's back calendar with the
 * startOfToday value, overwrites its year, month and day with the pick, then shows the back date.
 */
package com.norvavik.amedigital.ui.clickbus.form;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.norvavik.amedigital.util.DateUtils;

import java.util.Calendar;

final class DepartureDateListener implements DatePickerDialog.OnDateSetListener {
    final ClickBusFormFragment owner;

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int day) {
        owner.setBackCalendar(DateUtils.INSTANCE.startOfToday());
        Calendar backCalendar = owner.getBackCalendar();
        // The getter is read again and null-checked before each set; if it returns null, the date
        // is not recorded, but showBackDateOf still runs.
        if (backCalendar != null) {
            backCalendar.set(1, year);
        }
        backCalendar = owner.getBackCalendar();
        if (backCalendar != null) {
            backCalendar.set(2, month);
        }
        backCalendar = owner.getBackCalendar();
        if (backCalendar != null) {
            backCalendar.set(5, day);
        }
        ClickBusFormFragment.showBackDateOf(owner);
    }

    DepartureDateListener(ClickBusFormFragment owner) {
        this.owner = owner;
    }
}
