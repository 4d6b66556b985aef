/*
 * Handles the keyboard action on the balance field. It refreshes the input, applies the balance,
 * updates the total and hides the keyboard, in that order.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.KeyEvent;
import android.widget.TextView;

import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class PayEditorActionListener implements TextView.OnEditorActionListener {
    final PayActivity activity;

    PayEditorActionListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Any action id other than 6 returns false, so TextView's default handling runs.
        if (i != 6) {
            return false;
        }
        PayActivity.refreshBalanceInput(this.activity, false, 1, null);
        PayActivity.applyBalance(this.activity);
        PayActivity.updateTotal(this.activity);
        KeyboardUtils.INSTANCE.hideKeyboard(this.activity);
        // Returning true marks the action as consumed.
        return true;
    }
}
