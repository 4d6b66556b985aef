package com.norvavik.amedigital.ui.bank;

import android.view.View;

/**
 * Retry does the same as refresh: it reloads through the fragment's view model.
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
