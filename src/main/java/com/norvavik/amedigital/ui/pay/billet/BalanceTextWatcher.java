/*
 * Text watcher that calls PayBilletActivity.refreshBalance with false each time the watched text
 * changes; the before and after callbacks do nothing.
 */
package com.norvavik.amedigital.ui.pay.billet;

import android.text.Editable;
import android.text.TextWatcher;

public final class BalanceTextWatcher implements TextWatcher {
    final PayBilletActivity activity;

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs for every change to the field, including ones made in code, so refreshBalance is
        // called once for each change.
        PayBilletActivity.refreshBalance(this.activity, false);
    }

    BalanceTextWatcher(PayBilletActivity payBilletActivity) {
        this.activity = payBilletActivity;
    }
}
