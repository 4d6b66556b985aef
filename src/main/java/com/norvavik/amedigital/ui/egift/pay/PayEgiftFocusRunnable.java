/*
 * PayEgiftPrimaryClickListener posts this runnable with a 100 ms delay. When it runs, it focuses
 * the activity's card input and toggles the keyboard for that same view.
 */
package com.norvavik.amedigital.ui.egift.pay;

import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class PayEgiftFocusRunnable implements Runnable {
    final PayEgiftPrimaryClickListener owner;

    @Override
    public final void run() {
        // The card input is fetched through the activity's static accessor each time; this
        // runnable never stores it.
        PayEgiftActivity.getCardEditTextOf(this.owner.activity).requestFocus();
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        PayEgiftActivity activity = this.owner.activity;
        keyboardUtils.toggleKeyboard(activity, PayEgiftActivity.getCardEditTextOf(activity));
    }

    PayEgiftFocusRunnable(PayEgiftPrimaryClickListener owner) {
        this.owner = owner;
    }
}
