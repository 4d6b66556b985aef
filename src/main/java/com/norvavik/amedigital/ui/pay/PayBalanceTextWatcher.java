/*
 * Watches the balance amount field. Any text change, including one made by code, marks the balance
 * as not applied through setBalanceApplied(false).
 */
package com.norvavik.amedigital.ui.pay;

import android.text.Editable;
import android.text.TextWatcher;

public final class PayBalanceTextWatcher implements TextWatcher {
    final PayActivity activity;

    /**
     * Nothing is needed after the change; the flag is reset in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    PayBalanceTextWatcher(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        PayActivity.setBalanceApplied(this.activity, false);
    }
}
