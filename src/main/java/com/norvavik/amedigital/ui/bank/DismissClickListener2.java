package com.norvavik.amedigital.ui.bank;

import android.view.View;

/**
 * Closes the fragment's dialog only; the checkout screen stays open.
 */
final class DismissClickListener2 implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        this.fragment.getViewDialog().dismissDialog();
    }

    DismissClickListener2(BankCashInCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    final BankCashInCheckoutFragment fragment;
}
