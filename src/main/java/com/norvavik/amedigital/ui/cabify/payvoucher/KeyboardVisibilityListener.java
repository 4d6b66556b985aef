package com.norvavik.amedigital.ui.cabify.payvoucher;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

final class KeyboardVisibilityListener implements KeyboardVisibilityEventListener {
    final PayCabifyVoucherActivity activity;

    @Override // net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
    public final void onVisibilityChanged(boolean isOpen) {
        // Balance state is recomputed only when the keyboard closes. Opening the keyboard does
        // nothing.
        if (!isOpen) {
            PayCabifyVoucherActivity.updateBalanceState$default(this.activity, false, 1, null);
        }
    }

    KeyboardVisibilityListener(PayCabifyVoucherActivity payCabifyVoucherActivity) {
        this.activity = payCabifyVoucherActivity;
    }
}
