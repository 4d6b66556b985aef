/*
 * Delayed task, posted by PostFocusClickListener, that focuses the activity's card input and
 * toggles the keyboard for it.
 */
package com.norvavik.amedigital.ui.pay.billet;

import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class FocusRunnable implements Runnable {
    final PostFocusClickListener owner;

    FocusRunnable(PostFocusClickListener postFocusClickListener) {
        this.owner = postFocusClickListener;
    }

    @Override
    public final void run() {
        // Focus comes before the keyboard call so the call acts on this field.
        PayBilletActivity.getCardInput(this.owner.activity).requestFocus();
        KeyboardUtils.INSTANCE.toggleKeyboard(this.owner.activity, PayBilletActivity.getCardInput(this.owner.activity));
    }
}
