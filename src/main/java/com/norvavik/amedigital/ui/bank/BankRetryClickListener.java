package com.norvavik.amedigital.ui.bank;

import android.view.View;

/**
 * The empty-value alert's button: it closes the fragment's alert; nothing is reloaded.
 */
final class BankRetryClickListener implements View.OnClickListener {
    final BankCashInFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.getMessageAlert().dismissDialog();
    }

    BankRetryClickListener(BankCashInFragment bankCashInFragment) {
        this.fragment = bankCashInFragment;
    }
}
