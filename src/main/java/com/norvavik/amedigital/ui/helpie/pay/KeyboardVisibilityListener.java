package com.norvavik.amedigital.ui.helpie.pay;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/**
 * Reacts only when the keyboard closes.
 */
final class KeyboardVisibilityListener implements KeyboardVisibilityEventListener {
    final PayHelpieActivity activity;

    @Override
    public final void onVisibilityChanged(boolean z) {
        if (!z) {
            // Opening the keyboard does nothing.
            PayHelpieActivity.onBalanceToggled$default(this.activity, false, 1, null);
        }
    }

    KeyboardVisibilityListener(PayHelpieActivity payHelpieActivity) {
        this.activity = payHelpieActivity;
    }
}
