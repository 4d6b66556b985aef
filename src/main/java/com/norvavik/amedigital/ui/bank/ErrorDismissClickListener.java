/*
 * Each click closes the fragment's dialog, then finishes its activity if one is still attached.
 * BankCashInCheckoutFragment attaches this to its incomplete-transaction error dialog.
 */
package com.norvavik.amedigital.ui.bank;

import android.app.Activity;
import android.view.View;

final class ErrorDismissClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        this.fragment.getViewDialog().dismissDialog();
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    ErrorDismissClickListener(BankCashInCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    final BankCashInCheckoutFragment fragment;
}
