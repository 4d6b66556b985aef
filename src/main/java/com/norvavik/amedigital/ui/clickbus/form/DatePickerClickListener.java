/*
 * Opens a DatePickerDialog seeded with the fragment's today calendar, sends the pick to the
 * go-date listener, and clears focus from both place fields.
 */
package com.norvavik.amedigital.ui.clickbus.form;

import android.app.DatePickerDialog;
import android.view.View;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.CustomAutoCompleteTextView;

final class DatePickerClickListener implements View.OnClickListener {
    final ClickBusFormFragment owner;

    @Override
    public final void onClick(View view) {
        // Fields 1, 2 and 5 read the year, the zero-based month and the day, and no minimum date
        // is set on this picker.
        new DatePickerDialog(owner.getContext(), owner.getGoDateListener(), owner.getTodayCalendar().get(1), owner.getTodayCalendar().get(2), owner.getTodayCalendar().get(5)).show();
        ((CustomAutoCompleteTextView) owner.findChildView(ResourceIds.etClickBusFrom)).clearFocus();
        ((CustomAutoCompleteTextView) owner.findChildView(ResourceIds.etClickBusTo)).clearFocus();
    }

    DatePickerClickListener(ClickBusFormFragment owner) {
        this.owner = owner;
    }
}
