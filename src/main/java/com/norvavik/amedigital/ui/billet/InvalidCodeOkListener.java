/*
 * Dismisses the invalid-code alert that PaymentClickListener opens, reaching the activity through
 * that listener's activity field.
 */
package com.norvavik.amedigital.ui.billet;

import android.view.View;

final class InvalidCodeOkListener implements View.OnClickListener {
    final PaymentClickListener listener;

    @Override
    public final void onClick(View view) {
        this.listener.activity.getMessageAlert().dismissDialog();
    }

    InvalidCodeOkListener(PaymentClickListener paymentClickListener) {
        this.listener = paymentClickListener;
    }
}
