/*
 * Turns the simulate use case's outcome into a Resource on the ViewModel's offeredApplication
 * stream. A result whose status is STATUS.SUCCESS is posted with its data, other results become
 * success(null), and failures become an error resource.
 */
package com.norvavik.amedigital.ui.loan.offer;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.LoanOfferedApplication;
import com.norvavik.amedigital.ui.utils.Resource;

public final class SimulateLoanCallback extends ResultObserver<LoanOfferedApplication> {
    final LoanViewModel viewModel;

    SimulateLoanCallback(LoanViewModel loanViewModel) {
        this.viewModel = loanViewModel;
    }

    @Override
    public void onSuccess(LoanOfferedApplication offeredApplication) {
        // A null result yields a null status, which fails the comparison and goes to the no-data
        // branch.
        if ((offeredApplication != null ? offeredApplication.getStatus() : null) == LoanOfferedApplication.STATUS.SUCCESS) {
            MutableLiveData<Resource<LoanOfferedApplication>> loanOfferedApplication = this.viewModel.getOfferedApplication();
            loanOfferedApplication.setValue(Resource.ResourceFactory.success(offeredApplication));
            return;
        }
        // Any other status is delivered as a success without data
        MutableLiveData<Resource<LoanOfferedApplication>> loanOfferedApplication2 = this.viewModel.getOfferedApplication();
        loanOfferedApplication2.setValue(Resource.ResourceFactory.success(null));
    }

    @Override
    public void onFailure(Throwable e) {
        // The Throwable is wrapped as it is; unlike RequestLoanCallback, there is no 404 special
        // case.
        this.viewModel.getOfferedApplication().setValue(Resource.ResourceFactory.error(e));
    }
}
