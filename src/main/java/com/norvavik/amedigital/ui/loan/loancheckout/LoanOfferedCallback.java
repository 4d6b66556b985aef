/*
 * Handles the loan offer lookup. Success first requests the agreement, then publishes the offer
 * only when its search status is SUCCESS, and otherwise a success resource with null data. Failure
 * publishes an error.
 */
package com.norvavik.amedigital.ui.loan.loancheckout;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.LoanOffered;
import com.norvavik.amedigital.ui.utils.Resource;

public final class LoanOfferedCallback extends ResultObserver<LoanOffered> {
    final CheckoutViewModel viewModel;

    LoanOfferedCallback(CheckoutViewModel checkoutViewModel) {
        this.viewModel = checkoutViewModel;
    }

    @Override
    public void onSuccess(LoanOffered loanOffered) {
        // Runs before the status check, so the agreement is requested even when no offer is found
        // or the offer is null.
        CheckoutViewModel.requestAgreement(this.viewModel);
        if ((loanOffered != null ? loanOffered.getSearchStatus() : null) == LoanOffered.LoanOfferedSearchStatus.SUCCESS) {
            this.viewModel.getLoanOfferedLiveData().setValue(Resource.Companion.success(loanOffered));
            return;
        }
        this.viewModel.getLoanOfferedLiveData().setValue(Resource.Companion.success(null));
    }

    @Override
    public void onFailure(Throwable e) {
        this.viewModel.getLoanOfferedLiveData().setValue(Resource.Companion.error(e));
    }
}
