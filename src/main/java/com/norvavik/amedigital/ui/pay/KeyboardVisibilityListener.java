/*
 * Asks the recharge activity to refresh its balance when the keyboard closes, passing true;
 * opening the keyboard does nothing. PayAmountTextWatcher calls the same method with false.
 */
package com.norvavik.amedigital.ui.pay;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

final class KeyboardVisibilityListener implements KeyboardVisibilityEventListener {

    final PayMobileRechargeActivity activity;

    @Override
    public final void onVisibilityChanged(boolean z) {
        if (!z) {
            this.activity.refreshBalanceIfNeeded(true);
        }
    }

    KeyboardVisibilityListener(PayMobileRechargeActivity payMobileRechargeActivity) {

        this.activity = payMobileRechargeActivity;

    }
}
