/*
 * Editor action listener that hides the soft keyboard when a text field reports the Done action,
 * using the activity as context.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.norvavik.amedigital.ui.utils.KeyboardUtils;

/** Hide keyboard when user taps done in a keyboard. */
final class DoneKeyboardDismissListener implements TextView.OnEditorActionListener {

  final TransferActivity activity;

  @Override
  public final boolean onEditorAction(TextView textView, int id, KeyEvent event) {
    // Returning true marks Done as consumed; any other action returns false, so the default editor
    // handling still runs.
    if (id == EditorInfo.IME_ACTION_DONE) {
      KeyboardUtils.INSTANCE.hideKeyboard(this.activity);
      return true;
    }
    return false;
  }

  DoneKeyboardDismissListener(TransferActivity activity) {
    this.activity = activity;
  }
}
