/*
 * Text watcher that clears the owning activity's balance-applied flag on each text change, so any
 * edit to the watched field marks the balance as not applied.
 */
package com.norvavik.amedigital.ui.helpie.pay;

import android.text.Editable;
import android.text.TextWatcher;

public final class BalanceTextWatcher implements TextWatcher {
    final PayHelpieActivity activity;

    BalanceTextWatcher(PayHelpieActivity payHelpieActivity) {
        this.activity = payHelpieActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // This fires for programmatic setText as well as typing; the before and after callbacks
        // are left empty.
        PayHelpieActivity.setBalanceApplied(this.activity, false);
    }
}
