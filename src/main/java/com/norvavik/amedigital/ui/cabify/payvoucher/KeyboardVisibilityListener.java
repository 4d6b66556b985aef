/*
 * Listens for soft keyboard visibility changes and, when the keyboard closes, asks the activity to
 * update the balance through updateBalanceIfCombined(true).
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

final class KeyboardVisibilityListener implements KeyboardVisibilityEventListener {
    final PayCabifyVoucherActivity activity;

    @Override // net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
    public final void onVisibilityChanged(boolean isOpen) {
        // Opening the keyboard is ignored; only the closing event triggers the update.
        if (!isOpen) {
            this.activity.updateBalanceIfCombined(true);
        }
    }

    KeyboardVisibilityListener(PayCabifyVoucherActivity payCabifyVoucherActivity) {
        this.activity = payCabifyVoucherActivity;
    }
}
