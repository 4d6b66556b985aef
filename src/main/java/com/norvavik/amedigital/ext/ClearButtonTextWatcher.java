/*
 * After each edit, sets or removes the close icon at its EditText's right edge.
 */
package com.norvavik.amedigital.ext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows the clear button (the right compound drawable ClearButtonTouchListener reacts to) only while
 * the field has text.
 */
final class ClearButtonTextWatcher implements TextWatcher {
   final EditText editText;

   ClearButtonTextWatcher(EditText editText) {
      this.editText = editText;
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   @Override
   public void afterTextChanged(Editable s) {
      // Example: "a" has length 1 and gets the icon, while empty text or a null Editable gives 0,
      // which means no drawable.
      int icon = s != null && s.length() > 0 ? android.R.drawable.ic_menu_close_clear_cancel : 0;
      // The zeros for left, top and bottom clear any drawables there on every edit.
      this.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
   }
}
