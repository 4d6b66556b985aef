/*
 * TextWatcher for one code field that passes focus to the next field whenever the current one
 * holds text after an edit; the other two callbacks do nothing.
 */
package com.norvavik.amedigital.ui.signup.form3;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Moves focus from one code field to the next as soon as a digit is typed in it.
 */
public final class AutoAdvanceTextWatcher implements TextWatcher {
    final EditText current;
    final EditText next;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    // An emptied field keeps the focus, so deleting does not jump forward.
    @Override
    public void afterTextChanged(Editable editable) {
        // Any length above zero moves the focus, so typing over a field that is already filled
        // also moves on.
        if (current.getText().length() > 0) {
            next.requestFocus();
        }
    }

    public AutoAdvanceTextWatcher(EditText current, EditText next) {
        this.current = current;
        this.next = next;
    }
}
