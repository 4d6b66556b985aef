/*
 * Switches the activity's combined-balance option off on every edit of the watched text. Only
 * onTextChanged does any work; the before and after callbacks are empty.
 */
package com.norvavik.amedigital.ui.egift.pay;

import android.text.Editable;
import android.text.TextWatcher;

public final class PayEgiftAmountTextWatcher implements TextWatcher {
    final PayEgiftActivity activity;

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on each change to the text, including changes made by setText, so any change
        // to the amount clears the combined choice.
        PayEgiftActivity.toggleCombinedBalanceOf(this.activity, false);
    }

    PayEgiftAmountTextWatcher(PayEgiftActivity activity) {
        this.activity = activity;
    }
}
