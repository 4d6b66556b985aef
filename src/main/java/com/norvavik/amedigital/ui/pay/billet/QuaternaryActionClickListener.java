/*
 * Click handler that passes the tap to PayBilletActivity.selectCreditCardTransferFromActivity; the
 * clicked view is not used.
 */
package com.norvavik.amedigital.ui.pay.billet;

import android.view.View;

final class QuaternaryActionClickListener implements View.OnClickListener {
    final PayBilletActivity activity;

    QuaternaryActionClickListener(PayBilletActivity payBilletActivity) {
        this.activity = payBilletActivity;
    }

    @Override
    public final void onClick(View view) {
        PayBilletActivity.selectCreditCardTransferFromActivity(this.activity);
    }
}
