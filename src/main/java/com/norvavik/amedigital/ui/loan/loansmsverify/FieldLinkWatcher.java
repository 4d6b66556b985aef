/*
 * A TextWatcher that acts only after a change. Its before and on callbacks are empty, and
 * nextField is the only field read.
 */
package com.norvavik.amedigital.ui.loan.loansmsverify;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Links one SMS digit field to the next: once a digit is typed, focus moves on.
 */
final class FieldLinkWatcher implements TextWatcher {
  final EditText field;
  final EditText nextField;

  FieldLinkWatcher(EditText field, EditText nextField) {
    this.field = field;
    this.nextField = nextField;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Any non-empty text moves focus, including text that is pasted or set in code. Clearing the
    // field leaves focus where it is.
    if (s != null && s.length() > 0) {
      this.nextField.requestFocus();
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
