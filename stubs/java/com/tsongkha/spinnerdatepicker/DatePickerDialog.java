// Stand-in for SpinnerDatePicker's DatePickerDialog (com.github.drawers:SpinnerDatePicker, not served by Maven
// Central): an AlertDialog around the spinner DatePicker; OK hands the date to the OnDateSetListener.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {
    private final DatePicker datePicker;
    private final OnDateSetListener callback;
    private final boolean showTitle;

    DatePickerDialog(Context context, Context spinnerContext, OnDateSetListener callback, Calendar defaultDate,
                     Calendar minDate, Calendar maxDate, boolean showTitle, boolean showDaySpinner) {
        super(context);
        this.callback = callback;
        this.showTitle = showTitle;
        datePicker = new DatePicker(spinnerContext, showDaySpinner);
        datePicker.init(defaultDate, minDate, maxDate, this::updateTitle);
        setView(datePicker);
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), this);
        updateTitle();
    }

    private void updateTitle() {
        if (showTitle) {
            // The title is always formatted in Brazilian Portuguese here, while the library's
            // dialog uses the LONG date format of the device's default locale.
            setTitle(DateFormat.getDateInstance(DateFormat.LONG, new Locale("pt", "BR"))
                    .format(new Date(datePicker.getTimeInMillis())));
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && callback != null) {
            datePicker.clearFocus();
            callback.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
    }

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }
}
