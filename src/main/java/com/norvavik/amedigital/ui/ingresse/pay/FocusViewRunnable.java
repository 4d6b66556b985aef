/*
 * Delayed task from CardFocusClickListener that gives focus to the activity's credit card input
 * and toggles the soft keyboard for that same input.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class FocusViewRunnable implements Runnable {
    final CardFocusClickListener listener;


    FocusViewRunnable(CardFocusClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        PayIngresseActivity.access$getCreditCardInput$p(this.listener.activity).requestFocus();
        KeyboardUtils.INSTANCE.toggleKeyboard(this.listener.activity, PayIngresseActivity.access$getCreditCardInput$p(this.listener.activity));
    }
}
