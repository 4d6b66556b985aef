/*
 * When the birth-date field gains focus, opens a spinner date picker limited to birthdays at least
 * 18 years back, and the activity receives the chosen date. The picker starts at the field's text
 * parsed as dd/MM/yyyy, or at 28 years ago when the field is empty. Closing or cancelling the
 * dialog, or failing to parse the typed text, moves focus to the name field. That takes focus off
 * the birth-date field, so a later focus there fires this listener again.
 */
package com.norvavik.amedigital.ui.signup.form1;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.EditTextExtensionsKt;
import com.google.android.material.textfield.TextInputLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.text.StringsKt;

final class BirthDateFocusListener implements View.OnFocusChangeListener {
    final SignUpForm1Activity activity;

    BirthDateFocusListener(SignUpForm1Activity signUpForm1Activity) {
        this.activity = signUpForm1Activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            Calendar.getInstance().add(1, -18);
            try {
                // Upper bound of the picker is today minus 18 years, with field 1 being
                // Calendar.YEAR: if today is day D of month M in year Y, the latest selectable day
                // is D/M/(Y-18).
                Calendar maxDate = Calendar.getInstance();
                maxDate.add(1, -18);
                // The pattern must match what the field shows; text in any other shape makes parse
                // throw ParseException and sends control to the catch below.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                Calendar cal = Calendar.getInstance();
                TextInputLayout layout = (TextInputLayout) this.activity.findViewById(ResourceIds.inputBirthDate);
                EditText editText = layout.getEditText();
                // An empty field opens the picker 28 years back, otherwise at the typed date
                if (StringsKt.equals(editText != null ? EditTextExtensionsKt.getValue(editText) : null, "", false)) {
                    Calendar aux = Calendar.getInstance();
                    aux.add(1, -28);
                    cal.setTime(aux.getTime());
                } else {
                    TextInputLayout birthDateLayout = (TextInputLayout) this.activity.findViewById(ResourceIds.inputBirthDate);
                    EditText birthDateText = birthDateLayout.getEditText();
                    // SimpleDateFormat.parse(String) needs only a leading match, so trailing
                    // characters after a valid date do not cause an error.
                    cal.setTime(simpleDateFormat.parse(birthDateText != null ? EditTextExtensionsKt.getValue(birthDateText) : null));
                }
                // Picker range: 1900-01-01 up to 18 years ago
                com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder builder = new com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder();
                builder.context((Context) this.activity);
                builder.callback((com.tsongkha.spinnerdatepicker.DatePickerDialog.OnDateSetListener) this.activity);
                builder.spinnerTheme(R.style.NumberPickerStyle);
                builder.showTitle(false);
                builder.showDaySpinner(true);
                // Fields 1, 2 and 5 are Calendar.YEAR, MONTH (zero-based) and DAY_OF_MONTH.
                builder.defaultDate(cal.get(1), cal.get(2), cal.get(5));
                builder.minDate(1900, 0, 1);
                builder.maxDate(maxDate.get(1), maxDate.get(2), maxDate.get(5));
                com.tsongkha.spinnerdatepicker.DatePickerDialog dialog = builder.build();
                // After the dialog closes for any reason, focus moves to the name field, so this
                // listener can fire again the next time the birth-date field is focused.
                dialog.setOnDismissListener(new NameFocusDismissListener(this));
                // -2 is DialogInterface.BUTTON_NEGATIVE. The cancel label replaces that button's
                // text, and its listener also moves focus to the name field.
                dialog.setButton(-2, this.activity.getString(R.string.cancel_label), new CancelDateClickListener(this));
                dialog.show();
            } catch (ParseException e) {
                // Unparsable text opens no picker; focus jumps to the name field instead and the
                // typed text stays in place.
                TextInputLayout layout = (TextInputLayout) this.activity.findViewById(ResourceIds.inputName);
                EditText editText = layout.getEditText();
                if (editText != null) {
                    editText.requestFocus();
                }
            }
        }
    }
}
