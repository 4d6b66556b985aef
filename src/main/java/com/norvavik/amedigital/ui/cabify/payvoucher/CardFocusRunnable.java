/*
 * Deferred half of CardFieldClickListener: it focuses the card number field and passes that field
 * to the keyboard helper.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class CardFocusRunnable implements Runnable {
    final CardFieldClickListener listener;

    @Override // java.lang.Runnable
    public final void run() {
        PayCabifyVoucherActivity.getCardNumberField(this.listener.activity).requestFocus();
        // The field is fetched again from the activity rather than kept, and that same field is
        // given to toggleKeyboard.
        KeyboardUtils.INSTANCE.toggleKeyboard(this.listener.activity, PayCabifyVoucherActivity.getCardNumberField(this.listener.activity));
    }

    CardFocusRunnable(CardFieldClickListener cardFieldClickListener) {
        this.listener = cardFieldClickListener;
    }
}
