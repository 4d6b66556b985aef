package com.norvavik.amedigital.ui.loan.offer;

import android.view.View;

/**
 * Dismiss only closes the alert; it changes no loan state.
 */
final class DismissClickListener implements View.OnClickListener {
    final LoanAmountOfPlotsFragment fragment;

    @Override
    public final void onClick(View it) {
        this.fragment.getMessageAlert().dismissDialog();
    }

    DismissClickListener(LoanAmountOfPlotsFragment loanFragment) {
        this.fragment = loanFragment;
    }
}
