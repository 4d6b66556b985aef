package com.norvavik.amedigital.ui.bank;

import android.view.View;

/**
 * The error alert's button: it closes the fragment's alert; the clicked view is not used.
 */
final class BankRefreshClickListener implements View.OnClickListener {
    final BankCashInFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.getMessageAlert().dismissDialog();
    }

    BankRefreshClickListener(BankCashInFragment bankCashInFragment) {
        this.fragment = bankCashInFragment;
    }
}
