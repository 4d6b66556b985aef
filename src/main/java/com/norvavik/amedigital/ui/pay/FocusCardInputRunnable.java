/*
 * Deferred step for the card option. CreditCardInputClickListener posts it with a 100 ms delay; it
 * focuses the activity's credit card input and toggles the keyboard for that same field.
 */
package com.norvavik.amedigital.ui.pay;

import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class FocusCardInputRunnable implements Runnable {

    final CreditCardInputClickListener listener;

    @Override
    public final void run() {
        PayMobileRechargeActivity.getCreditCardInput(this.listener.activity).requestFocus();
        KeyboardUtils.INSTANCE.toggleKeyboard(this.listener.activity, PayMobileRechargeActivity.getCreditCardInput(this.listener.activity));
    }

    FocusCardInputRunnable(CreditCardInputClickListener creditCardInputClickListener) {

        this.listener = creditCardInputClickListener;

    }
}
