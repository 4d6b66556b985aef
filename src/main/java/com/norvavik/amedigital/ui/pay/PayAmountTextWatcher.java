/*
 * Watches the amount field on the recharge screen. Every text change calls refreshBalanceIfNeeded
 * with false, while the before and after callbacks do nothing.
 */
package com.norvavik.amedigital.ui.pay;

import android.text.Editable;
import android.text.TextWatcher;

public final class PayAmountTextWatcher implements TextWatcher {
    final PayMobileRechargeActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Fires on each keystroke, unlike KeyboardVisibilityListener, which passes true only when
        // the keyboard closes.
        this.activity.refreshBalanceIfNeeded(false);
    }

    PayAmountTextWatcher(PayMobileRechargeActivity payMobileRechargeActivity) {
        this.activity = payMobileRechargeActivity;
    }
}
