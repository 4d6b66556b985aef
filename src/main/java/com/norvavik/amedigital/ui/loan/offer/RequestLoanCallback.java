/*
 * Receives the loan submission result and publishes it on the ViewModel's LiveData. Completion
 * posts success(true), an HTTP 404 posts success(false), other failures post an error resource,
 * and connection problems post a network error resource.
 */
package com.norvavik.amedigital.ui.loan.offer;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.base.ErrorObserver;
import com.norvavik.amedigital.ui.utils.Resource;

import retrofit2.HttpException;

public final class RequestLoanCallback extends ErrorObserver {
    final LoanViewModel viewModel;

    RequestLoanCallback(LoanViewModel loanViewModel) {
        this.viewModel = loanViewModel;
    }

    @Override
    public void onCompletion() {
        this.viewModel.getRequestResult().setValue(Resource.ResourceFactory.success(Boolean.valueOf(true)));
    }

    @Override
    public void onFailure(Throwable e) {
        boolean isNotFound = true;
        // Any non-HttpException, or an HttpException with a code other than 404, clears the flag;
        // for example, code 500 goes to the error branch.
        if (!(e instanceof HttpException) || ((HttpException) e).code() != 404) {
            isNotFound = false;
        }
        // HTTP 404 is reported as a false result rather than as an error
        if (isNotFound) {
            MutableLiveData<Resource<Boolean>> requestResult = this.viewModel.getRequestResult();
            Boolean valueOf = Boolean.valueOf(false);
            requestResult.setValue(Resource.ResourceFactory.success(valueOf));
            return;
        }
        this.viewModel.getOfferedApplication().setValue(Resource.ResourceFactory.error(e));
    }

    @Override
    public void onConnectionError() {
        this.viewModel.getOfferedApplication().setValue(Resource.ResourceFactory.netError());
    }
}
