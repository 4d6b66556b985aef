/*
 * Delayed task that requests focus on the activity's card field and passes that field to
 * KeyboardUtils.toggleKeyboard.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class FocusCardFieldRunnable implements Runnable {
    final FocusCardFieldClickListener outer;

    @Override
    public final void run() {
        PayHelpieActivity.getCardField(this.outer.activity).requestFocus();
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        PayHelpieActivity payHelpieActivity = this.outer.activity;
        // getCardField is called again rather than cached, so both calls target the view the
        // activity returns at run time.
        keyboardUtils.toggleKeyboard(payHelpieActivity, PayHelpieActivity.getCardField(payHelpieActivity));
    }

    FocusCardFieldRunnable(FocusCardFieldClickListener focusCardFieldClickListener) {
        this.outer = focusCardFieldClickListener;
    }
}
