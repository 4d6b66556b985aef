/*
 * Click handler that asks the checkout fragment's view dialog helper to dismiss, looking the
 * helper up anew on each click.
 */
package com.norvavik.amedigital.ui.bank;

import android.view.View;

/**
 * Closes the fragment's dialog only; the checkout screen stays open.
 */
final class ConfirmDismissClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        this.fragment.getViewDialog().dismissDialog();
    }

    ConfirmDismissClickListener(BankCashInCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    final BankCashInCheckoutFragment fragment;
}
