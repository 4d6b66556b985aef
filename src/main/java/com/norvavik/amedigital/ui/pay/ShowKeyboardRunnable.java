/*
 * Deferred task posted by the dismiss-and-show-keyboard listener; when run, it focuses the payment
 * activity's input field and toggles the soft keyboard for it.
 */
package com.norvavik.amedigital.ui.pay;

import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class ShowKeyboardRunnable implements Runnable {
    final DismissAndShowKeyboardClickListener owner;

    @Override
    public final void run() {
        // Focus comes first, so the field is focused when the keyboard is toggled.
        PayActivity.getInputField(this.owner.activity).requestFocus();
        PayActivity payActivity = this.owner.activity;
        KeyboardUtils.INSTANCE.toggleKeyboard(payActivity, PayActivity.getInputField(payActivity));
    }

    ShowKeyboardRunnable(DismissAndShowKeyboardClickListener $receiver) {
        this.owner = $receiver;
    }
}
