/*
 * Hides the soft keyboard when a text field reports the Done editor action, using the activity as
 * the keyboard context.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.norvavik.amedigital.ui.utils.KeyboardUtils;

/** Hide keyboard when user taps done in a keyboard. */
final class SearchKeyboardDismissListener implements TextView.OnEditorActionListener {

  final TransferActivity activity;

  @Override
  public final boolean onEditorAction(TextView textView, int id, KeyEvent event) {
    // Only Done is consumed with true; every other action id, search included, returns false and
    // goes to the default handler.
    if (id == EditorInfo.IME_ACTION_DONE) {
      KeyboardUtils.INSTANCE.hideKeyboard(this.activity);
      return true;
    }
    return false;
  }

  SearchKeyboardDismissListener(TransferActivity activity) {
    this.activity = activity;
  }
}
