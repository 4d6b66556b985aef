/*
 * LiveData observer that routes each Resource of a simulated loan offer to the fragment: success
 * renders the offers, error shows a dialog with the message, and loading calls closeLoan.
 */
package com.norvavik.amedigital.ui.loan.offer;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.LoanOfferedApplication;
import com.norvavik.amedigital.ui.utils.Resource;

final class LoanOfferedApplicationObserver<T> implements Observer<Resource<LoanOfferedApplication>> {
    final LoanAmountOfPlotsFragment fragment;

    LoanOfferedApplicationObserver(LoanAmountOfPlotsFragment loanFragment) {
        this.fragment = loanFragment;
    }

    @Override
    public final void onChanged(Resource<LoanOfferedApplication> resource) {
        // A null resource leaves status null, and a null status skips the switch, so neither case
        // reaches the fragment.
        Resource.Status status = null;
        if (resource != null) {
            status = resource.getStatus();
        }
        if (status != null) {
            switch (status) {
                case SUCCESS:
                    // getData may be null here, since SimulateLoanCallback publishes success(null)
                    // for results whose status is not SUCCESS.
                    this.fragment.renderOffers(resource.getData());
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
