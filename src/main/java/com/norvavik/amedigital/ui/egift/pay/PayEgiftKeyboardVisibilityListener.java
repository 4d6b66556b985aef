/*
 * Refreshes the combined balance whenever the soft keyboard is reported hidden, so closing the
 * keyboard acts like pressing Done.
 */
package com.norvavik.amedigital.ui.egift.pay;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

final class PayEgiftKeyboardVisibilityListener implements KeyboardVisibilityEventListener {
    final PayEgiftActivity activity;

    @Override
    public final void onVisibilityChanged(boolean it) {
        // A report that the keyboard is shown (true) is ignored.
        if (!it) {
            this.activity.refreshBalanceIfCombined(true);
        }
    }

    PayEgiftKeyboardVisibilityListener(PayEgiftActivity activity) {
        this.activity = activity;
    }
}
