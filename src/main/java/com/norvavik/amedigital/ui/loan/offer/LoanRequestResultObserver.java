/*
 * Observer of the loan request result: success hands the Boolean to handleCheckoutResult, error
 * shows the message in a dialog, and loading calls closeLoan; a null resource or status does
 * nothing.
 */
package com.norvavik.amedigital.ui.loan.offer;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

final class LoanRequestResultObserver<T> implements Observer<Resource<Boolean>> {
    final LoanAmountOfPlotsFragment fragment;

    LoanRequestResultObserver(LoanAmountOfPlotsFragment loanFragment) {
        this.fragment = loanFragment;
    }

    @Override
    public final void onChanged(Resource<Boolean> resource) {
        Resource.Status status = null;
        if (resource != null) {
            status = resource.getStatus();
        }
        if (status != null) {
            switch (status) {
                case SUCCESS:
                    // The Boolean is false when RequestLoanCallback saw an HTTP 404 and true when
                    // the request completed.
                    this.fragment.handleCheckoutResult(resource.getData());
                    return;
                case ERROR:
                    this.fragment.showErrorDialog(resource.getMessage());
                    return;
                case LOADING:
                    this.fragment.closeLoan();
                    return;
                default:
                    return;
            }
        }
    }
}
