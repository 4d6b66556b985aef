/*
 * Re-evaluates the payment state on every change to the watched text by calling
 * refreshPaymentState; the before and after callbacks do nothing.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import android.text.Editable;
import android.text.TextWatcher;

public final class BalanceTextWatcher implements TextWatcher {
    final PayTransportCardActivity activity;

    BalanceTextWatcher(PayTransportCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Passes false, whereas the done-key and keyboard-hidden listeners pass true.
        PayTransportCardActivity.refreshPaymentState(activity, false);
    }

    @Override
    public void afterTextChanged(Editable editable) {}

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
}
