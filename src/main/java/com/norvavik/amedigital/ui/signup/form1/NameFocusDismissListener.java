/*
 * Dismiss handler for the birth-date picker: however the dialog closes, focus moves to the name
 * field. This takes focus off the birth-date field, so the next focus there fires
 * BirthDateFocusListener again.
 */
package com.norvavik.amedigital.ui.signup.form1;

import android.content.DialogInterface;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.google.android.material.textfield.TextInputLayout;

final class NameFocusDismissListener implements DialogInterface.OnDismissListener {
    final BirthDateFocusListener focusListener;

    NameFocusDismissListener(BirthDateFocusListener birthDateFocusListener) {
        this.focusListener = birthDateFocusListener;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // If the layout has no EditText, nothing happens and focus stays where it was.
        TextInputLayout layout = (TextInputLayout) this.focusListener.activity.findViewById(ResourceIds.inputName);
        EditText editText = layout.getEditText();
        if (editText != null) {
            editText.requestFocus();
        }
    }
}
