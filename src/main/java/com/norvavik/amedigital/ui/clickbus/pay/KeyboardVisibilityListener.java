/*
 * Keyboard visibility listener that calls the activity's onMixedPaymentChanged with false each
 * time the soft keyboard hides. Showing the keyboard does nothing.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

final class KeyboardVisibilityListener implements KeyboardVisibilityEventListener {
    final PayClickBusActivity activity;

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        if (!isVisible) {
            PayClickBusActivity.onMixedPaymentChanged(this.activity, false);
        }

    }

    KeyboardVisibilityListener(PayClickBusActivity activity) {
        this.activity = activity;
    }
}
