/*
 * Text watcher for the voucher payment form: each edit calls the activity's updateButton with
 * false, and the before and after callbacks do nothing.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import android.text.Editable;
import android.text.TextWatcher;

public final class VoucherTextWatcher implements TextWatcher {
    final PayCabifyVoucherActivity activity;

    VoucherTextWatcher(PayCabifyVoucherActivity payCabifyVoucherActivity) {
        this.activity = payCabifyVoucherActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Runs on every change of the text, including each keystroke.
        PayCabifyVoucherActivity.updateButton(this.activity, false);
    }
}
