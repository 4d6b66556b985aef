package com.norvavik.amedigital.ui.clickbus.form;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.CustomAutoCompleteTextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

/**
 * Opens the back date picker, starting at the back calendar if set.
 */
final class MinDatePickerClickListener implements View.OnClickListener {
    final ClickBusFormFragment owner;

    @Override
    public final void onClick(View view) {
        Calendar calendar = owner.getBackCalendar();
        // Falls back to today's calendar while no return date is set
        if (calendar == null) {
            calendar = owner.getTodayCalendar();
        }
        DatePickerDialog picker = new DatePickerDialog(owner.getContext(), owner.getBackDateListener(), calendar.get(1), calendar.get(2), calendar.get(5));
        DatePicker datePicker = picker.getDatePicker();
        // Throws if the dialog has no DatePicker.
        Intrinsics.checkExpressionValueIsNotNull(datePicker, "picker.datePicker");
        // The minimum is always the today calendar, so a set back date can still be moved earlier.
        datePicker.setMinDate(owner.getTodayCalendar().getTimeInMillis());
        picker.show();
        ((CustomAutoCompleteTextView) owner.findChildView(ResourceIds.etClickBusFrom)).clearFocus();
        ((CustomAutoCompleteTextView) owner.findChildView(ResourceIds.etClickBusTo)).clearFocus();
    }

    MinDatePickerClickListener(ClickBusFormFragment owner) {
        this.owner = owner;
    }
}
