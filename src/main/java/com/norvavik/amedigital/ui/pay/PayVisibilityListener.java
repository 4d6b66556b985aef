/*
 * Listens for soft keyboard visibility on the pay screen and acts only when the keyboard hides,
 * calling PayActivity.access$2300 with false and then onKeyboardHidden.
 */
package com.norvavik.amedigital.ui.pay;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

final class PayVisibilityListener implements KeyboardVisibilityEventListener {
    final PayActivity activity;

    PayVisibilityListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        // A shown keyboard (true) triggers nothing.
        if (!z) {
            PayActivity.access$2300(this.activity, false, 1, null);
            PayActivity.onKeyboardHidden(this.activity);
        }
    }
}
