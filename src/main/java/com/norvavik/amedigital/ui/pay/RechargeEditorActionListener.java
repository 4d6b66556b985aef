/*
 * Editor action handler that reacts only to action id 6, EditorInfo.IME_ACTION_DONE: it refreshes
 * the balance, hides the keyboard and consumes the event.
 */
package com.norvavik.amedigital.ui.pay;

import android.view.KeyEvent;
import android.widget.TextView;

import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class RechargeEditorActionListener implements TextView.OnEditorActionListener {
    final PayMobileRechargeActivity activity;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId != 6) {
            // Returning false leaves every other action to default handling.
            return false;
        }
        activity.refreshBalanceIfNeeded(true);
        KeyboardUtils.INSTANCE.hideKeyboard(activity);
        return true;
    }

    RechargeEditorActionListener(PayMobileRechargeActivity $receiver) {
        this.activity = $receiver;
    }
}
