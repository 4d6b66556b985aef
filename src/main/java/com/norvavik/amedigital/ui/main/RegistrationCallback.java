/*
 * Error-only callback for the registration use case: both a failure and a connection error replace
 * the view model's device LiveData with null, and completion does nothing.
 */
package com.norvavik.amedigital.ui.main;

import com.norvavik.amedigital.domain.base.ErrorObserver;

public final class RegistrationCallback extends ErrorObserver {
    final MainViewModel viewModel;

    RegistrationCallback(MainViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Throwable throwable) {
        viewModel.setDevice(null);
    }

    @Override
    public void onConnectionError() {
        viewModel.setDevice(null);
    }

    @Override
    public void onCompletion() {
    }
}
