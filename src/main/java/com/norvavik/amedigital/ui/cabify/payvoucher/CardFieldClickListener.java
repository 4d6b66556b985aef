/*
 * Closes the activity's dialog and schedules CardFocusRunnable 100 ms later on the card number
 * field, which then takes focus and the keyboard.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import android.view.View;

final class CardFieldClickListener implements View.OnClickListener {
    final PayCabifyVoucherActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // Posted before the dismissal below, but it only runs after this handler has returned.
        PayCabifyVoucherActivity.getCardNumberField(this.activity).postDelayed(new CardFocusRunnable(this), 100);
        this.activity.getViewDialog().dismissDialog();
    }

    CardFieldClickListener(PayCabifyVoucherActivity payCabifyVoucherActivity) {
        this.activity = payCabifyVoucherActivity;
    }
}
