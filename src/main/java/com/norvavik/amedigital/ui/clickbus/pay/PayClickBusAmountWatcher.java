/*
 * Text watcher that reports each edit of its field to the owning payment activity, so the
 * mixed-payment state is recomputed on every keystroke.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import android.text.Editable;
import android.text.TextWatcher;

public final class PayClickBusAmountWatcher implements TextWatcher {
    final PayClickBusActivity activity;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Runs during each change; the false flag is the same one the Done key handler passes.
    PayClickBusActivity.onMixedPaymentChanged(this.activity, false);
}

    @Override
    public void afterTextChanged(Editable s) {
    }
    PayClickBusAmountWatcher(PayClickBusActivity activity) {
        this.activity = activity;
    }
}
