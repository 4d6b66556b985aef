/*
 * Receives the outcome of a bank slip verification and publishes it into the view model's
 * verification LiveData, wrapping success data, failures and completion as Resource values. Each
 * callback replaces the current value through setValue, so observers see only the latest outcome,
 * and setValue must run on the main thread.
 */
package com.norvavik.amedigital.ui.billet;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.TransactionBilletVerification;
import com.norvavik.amedigital.ui.utils.Resource;

public final class BankSlipVerificationCallback extends ResultObserver<TransactionBilletVerification> {
    final BilletViewModel viewModel;

    /**
     * Completion publishes an empty Resource; if it runs after onSuccess, observers then see empty
     * rather than the success data.
     */
    public void onComplete() {
        MutableLiveData<Resource<TransactionBilletVerification>> verificationResult = this.viewModel.getVerificationResult();
        Resource<TransactionBilletVerification> verificationResult2 = Resource.ResourceFactory.empty();
        verificationResult.setValue(verificationResult2);
    }

    @Override
    public void onSuccess(TransactionBilletVerification verification) {
        MutableLiveData<Resource<TransactionBilletVerification>> verificationResult = this.viewModel.getVerificationResult();
        Resource<TransactionBilletVerification> verificationResult2 = Resource.ResourceFactory.success(verification);
        verificationResult.setValue(verificationResult2);
    }

    @Override
    public void onFailure(Throwable t) {
        MutableLiveData<Resource<TransactionBilletVerification>> verificationResult = this.viewModel.getVerificationResult();
        // The throwable is passed whole to Resource.error, so what the screen can show depends on
        // that factory.
        Resource<TransactionBilletVerification> verificationResult2 = Resource.ResourceFactory.error(t);
        verificationResult.setValue(verificationResult2);
    }

    BankSlipVerificationCallback(BilletViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
