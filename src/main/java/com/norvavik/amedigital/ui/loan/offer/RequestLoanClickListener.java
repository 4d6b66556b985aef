/*
 * Confirm handler for a chosen offer: it records the offer on the fragment, submits the fragment's
 * loan through the ViewModel, then closes the alert.
 */
package com.norvavik.amedigital.ui.loan.offer;

import android.view.View;

import com.norvavik.amedigital.model.LoanOffer;

final class RequestLoanClickListener implements View.OnClickListener {
    final LoanAmountOfPlotsFragment fragment;
    final LoanOffer offer;

    @Override
    public final void onClick(View it) {
        // The offer is selected before getLoan is read for the request.
        this.fragment.selectOffer(this.offer);
        this.fragment.getLoanAmoutOfPlotsViewModel().requestLoan(this.fragment.getLoan());
        this.fragment.getMessageAlert().dismissDialog();
    }

    RequestLoanClickListener(LoanAmountOfPlotsFragment loanFragment, LoanOffer loanOffer) {
        this.fragment = loanFragment;
        this.offer = loanOffer;
    }
}
