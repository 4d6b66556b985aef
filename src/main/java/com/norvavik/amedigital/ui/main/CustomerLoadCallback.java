/*
 * Receives the outcome of the customer-loading use case and writes it into three LiveData fields
 * of the view model: the wrapped customer result, the loading flag and the checked-email flag.
 */
package com.norvavik.amedigital.ui.main;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.ui.utils.Resource;

public final class CustomerLoadCallback extends ResultObserver<User> {
    final MainViewModel viewModel;

    CustomerLoadCallback(MainViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    /**
     * Completion without a value publishes an empty resource and clears both flags, the same as a
     * failure but without the error.
     */
    public void onCompletion() {
        viewModel.getCustomerResult().setValue(Resource.Companion.empty());
        viewModel.getLoading().setValue(Boolean.valueOf(false));
        viewModel.getCheckedEmail().setValue((Boolean) null);
    }

    @Override
    public void onSuccess(User result) {
        viewModel.getCustomerResult().setValue(Resource.Companion.success(result));
        viewModel.getLoading().setValue(Boolean.valueOf(false));
        // A null user leaves checkedEmail null rather than false, so observers can tell "unknown"
        // from "not checked".
        viewModel.getCheckedEmail().setValue(result != null ? result.getCheckedEmail() : null);
    }

    @Override
    public void onFailure(Throwable throwable) {
        viewModel.getCustomerResult().setValue(Resource.Companion.error(throwable));
        viewModel.getLoading().setValue(Boolean.valueOf(false));
        viewModel.getCheckedEmail().setValue((Boolean) null);
    }
}
