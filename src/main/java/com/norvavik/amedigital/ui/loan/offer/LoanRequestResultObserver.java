package com.norvavik.amedigital.ui.loan.offer;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

/**
 * Routes submit results; SUCCESS carries true for a completed request and false for an HTTP 404. A
 * null resource or status is ignored.
 */
final class LoanRequestResultObserver<T> implements Observer<Resource<Boolean>> {
    final LoanFragment fragment;

    LoanRequestResultObserver(LoanFragment loanFragment) {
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
                    LoanFragment.handleCheckoutResult(this.fragment, resource.getData());
                    return;
                case ERROR:
                    LoanFragment.showErrorDialog(this.fragment, resource.getMessage());
                    return;
                case LOADING:
                    LoanFragment.closeLoanStatic(this.fragment);
                    return;
                default:
                    return;
            }
        }
    }
}
