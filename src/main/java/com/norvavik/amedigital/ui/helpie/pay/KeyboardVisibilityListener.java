/*
 * Listener that calls updateBalance(true) on the activity each time the soft keyboard closes;
 * opening the keyboard does nothing.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

final class KeyboardVisibilityListener implements KeyboardVisibilityEventListener {
    final PayHelpieActivity activity;

    @Override
    public final void onVisibilityChanged(boolean z) {
        // z is true when the keyboard becomes visible.
        if (!z) {
            this.activity.updateBalance(true);
        }
    }

    KeyboardVisibilityListener(PayHelpieActivity payHelpieActivity) {
        this.activity = payHelpieActivity;
    }
}
