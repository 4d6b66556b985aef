/*
 * Click handler that calls PayHelpieActivity.triggerSelectMyAccountAndCreditCard for its owning
 * activity, holding only that reference, set in the constructor.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import android.view.View;

final class ApplyClickListener implements View.OnClickListener {
    final PayHelpieActivity activity;

    @Override
    public final void onClick(View view) {
        PayHelpieActivity.triggerSelectMyAccountAndCreditCard(this.activity);
    }

    ApplyClickListener(PayHelpieActivity payHelpieActivity) {
        this.activity = payHelpieActivity;
    }
}
