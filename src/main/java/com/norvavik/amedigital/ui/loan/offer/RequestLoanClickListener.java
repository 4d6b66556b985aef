package com.norvavik.amedigital.ui.loan.offer;

import android.view.View;

import com.norvavik.amedigital.model.LoanOffer;

/**
 * Submit click: the offer is marked selected before buildLoan runs, since buildLoan receives only
 * the fragment.
 */
final class RequestLoanClickListener implements View.OnClickListener {
    final LoanFragment fragment;
    final LoanOffer offer;

    @Override
    public final void onClick(View it) {
        LoanFragment.markOfferSelected(this.fragment, this.offer);
        LoanFragment.getViewModel(this.fragment).requestLoan(LoanFragment.buildLoan(this.fragment));
        this.fragment.getSessionBaseViewModel2().onUserInteraction();
    }

    RequestLoanClickListener(LoanFragment loanFragment, LoanOffer loanOffer) {
        this.fragment = loanFragment;
        this.offer = loanOffer;
    }
}
