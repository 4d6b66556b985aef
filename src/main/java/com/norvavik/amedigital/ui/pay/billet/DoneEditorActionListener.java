/*
 * Editor action handler that, on the keyboard's Done action, refreshes the balance and hides the
 * keyboard.
 */
package com.norvavik.amedigital.ui.pay.billet;

import android.view.KeyEvent;
import android.widget.TextView;

import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class DoneEditorActionListener implements TextView.OnEditorActionListener {
    final PayBilletActivity activity;

    DoneEditorActionListener(PayBilletActivity payBilletActivity) {
        this.activity = payBilletActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE; returning false for other actions leaves them to the
        // default handling.
        if (actionId != 6) {
            return false;
        }
        PayBilletActivity.refreshBalanceWithDefaults(this.activity, false, 1, null);
        KeyboardUtils.INSTANCE.hideKeyboard(this.activity);
        return true;
    }
}
