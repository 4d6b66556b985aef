/*
 * Recomputes the mixed payment on the payment screen each time the watched field's text changes.
 * The before and after hooks do nothing, so all work happens in onTextChanged.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import android.text.Editable;
import android.text.TextWatcher;

public final class BalanceTextWatcher implements TextWatcher {
    @Override
    public void afterTextChanged(Editable editable) {
    }

    BalanceTextWatcher(PayIngresseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int start, int end) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int end) {
        // Runs on every keystroke, paste or programmatic change, always passing false, unlike the
        // IME done path.
        PayIngresseActivity.updateMixedPaymentFor(activity, false);
    }

    final PayIngresseActivity activity;
}
