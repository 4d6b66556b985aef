/*
 * Delayed task from FocusClickListener. It gives focus to the credit card input of the listener's
 * activity, then toggles the soft keyboard for that same input.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class FocusClickRunnable implements Runnable {
    final FocusClickListener listener;

    @Override
    public final void run() {
        PayClickBusActivity.getCreditCardInputView(this.listener.activity).requestFocus();
        KeyboardUtils.INSTANCE.toggleKeyboard(this.listener.activity, PayClickBusActivity.getCreditCardInputView(this.listener.activity));
    }

    FocusClickRunnable(FocusClickListener listener) {
        this.listener = listener;
    }
}
