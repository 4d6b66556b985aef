/*
 * Keyboard action listener that, on the Done action, applies the balance through
 * updateBalance(true) and hides the keyboard.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import android.view.KeyEvent;
import android.widget.TextView;

import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class EditorActionListener implements TextView.OnEditorActionListener {
    final PayHelpieActivity activity;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE. Returning false for any other action leaves it to the
        // default handling, such as moving focus.
        if (i != 6) {
            return false;
        }
        this.activity.updateBalance(true);
        KeyboardUtils.INSTANCE.hideKeyboard(this.activity);
        return true;
    }

    EditorActionListener(PayHelpieActivity payHelpieActivity) {
        this.activity = payHelpieActivity;
    }
}
