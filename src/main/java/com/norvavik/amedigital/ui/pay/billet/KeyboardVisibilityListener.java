/*
 * Listener that makes the same balance refresh call as the Done action handler whenever the soft
 * keyboard closes; opening the keyboard does nothing.
 */
package com.norvavik.amedigital.ui.pay.billet;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

final class KeyboardVisibilityListener implements KeyboardVisibilityEventListener {
    final PayBilletActivity activity;

    KeyboardVisibilityListener(PayBilletActivity payBilletActivity) {
        this.activity = payBilletActivity;
    }

    @Override
    public final void onVisibilityChanged(boolean isOpen) {
        if (!isOpen) {
            PayBilletActivity.refreshBalanceWithDefaults(this.activity, false, 1, null);
        }
    }
}
