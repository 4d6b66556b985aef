/*
 * Click handler that calls PayHelpieActivity.triggerSelectCreditCardTransfer for its owning
 * activity, leaving the selection logic in the activity itself.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import android.view.View;

final class CheckoutClickListener implements View.OnClickListener {
    final PayHelpieActivity activity;

    @Override
    public final void onClick(View view) {
        PayHelpieActivity.triggerSelectCreditCardTransfer(this.activity);
    }

    CheckoutClickListener(PayHelpieActivity payHelpieActivity) {
        this.activity = payHelpieActivity;
    }
}
