/*
 * Refreshes the payment state with true whenever the soft keyboard is hidden, so closing the
 * keyboard triggers the same refresh as the done key. Showing the keyboard does nothing.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

final class KeyboardVisibilityListener implements KeyboardVisibilityEventListener {
    final PayTransportCardActivity activity;

    @Override
    public final void onVisibilityChanged(boolean visible) {
        if (!visible) {
            PayTransportCardActivity.refreshPaymentState(activity, true);
        }
    }

    KeyboardVisibilityListener(PayTransportCardActivity activity) {
        this.activity = activity;
    }
}
