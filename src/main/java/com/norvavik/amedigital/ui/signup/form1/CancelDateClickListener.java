/*
 * Handles the date picker's cancel button: when the negative button is pressed, it moves focus to
 * the name field. This takes focus off the birth-date field, so focusing the birth date again
 * reopens the picker; the owning BirthDateFocusListener supplies the activity.
 */
package com.norvavik.amedigital.ui.signup.form1;

import android.content.DialogInterface;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.google.android.material.textfield.TextInputLayout;

final class CancelDateClickListener implements DialogInterface.OnClickListener {
    final BirthDateFocusListener focusListener;

    CancelDateClickListener(BirthDateFocusListener birthDateFocusListener) {
        this.focusListener = birthDateFocusListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // -2 is DialogInterface.BUTTON_NEGATIVE, the only button this handler is attached to;
        // other values are ignored.
        if (which == -2) {
            TextInputLayout layout = (TextInputLayout) this.focusListener.activity.findViewById(ResourceIds.inputName);
            EditText editText = layout.getEditText();
            if (editText != null) {
                editText.requestFocus();
            }
        }
    }
}
