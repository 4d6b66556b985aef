/*
 * Receives the outcome of the user lookup that CustomerViewModel starts and writes it into that
 * view model's LiveData: a success or error Resource for the result, and a complete Resource at
 * the end.
 */
package com.norvavik.amedigital.ui.main.hometransactions.alert;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.ui.utils.Resource;

import org.jetbrains.annotations.NotNull;

public final class CustomerCallback extends ResultObserver<User> {
    final CustomerViewModel viewModel;

    @Override
    public void onSuccess(@NotNull User result) {
        // MutableLiveData.setValue must run on the main thread, so these callbacks have to be
        // delivered there.
        this.viewModel.getCustomerLiveData().setValue(Resource.Companion.success(result));
    }

    @Override
    public void onFailure(@NotNull Throwable failure) {
        this.viewModel.getCustomerLiveData().setValue(Resource.Companion.error(failure));
    }

    public void onComplete() {
        this.viewModel.getCustomerLiveData().setValue(Resource.Companion.complete());
    }

    CustomerCallback(CustomerViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
