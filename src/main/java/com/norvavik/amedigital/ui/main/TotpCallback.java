/*
 * Ends the main view model's loading state when a TOTP request finishes; both outcomes only set
 * loading to false, so the returned value and any error are discarded.
 */
package com.norvavik.amedigital.ui.main;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.UserTOTP;

public final class TotpCallback extends ResultObserver<UserTOTP> {
    final MainViewModel viewModel;

    @Override
    public void onFailure(Throwable exception) {
        this.viewModel.getLoading().setValue(false);
    }

    @Override
    public void onSuccess(UserTOTP totp) {
        this.viewModel.getLoading().setValue(false);
    }

    TotpCallback(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
