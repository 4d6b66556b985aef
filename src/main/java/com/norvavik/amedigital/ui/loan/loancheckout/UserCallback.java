/*
 * Publishes the user lookup on the view model's user LiveData. Success wraps the user, and failure
 * wraps the throwable as an error.
 */
package com.norvavik.amedigital.ui.loan.loancheckout;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.ui.utils.Resource;

public final class UserCallback extends ResultObserver<User> {
    final CheckoutViewModel viewModel;

    UserCallback(CheckoutViewModel checkoutViewModel) {
        this.viewModel = checkoutViewModel;
    }

    @Override
    public void onSuccess(User user) {
        // A null user is still posted as success.
        this.viewModel.getUserLiveData().setValue(Resource.Companion.success(user));
    }

    @Override
    public void onFailure(Throwable e) {
        this.viewModel.getUserLiveData().setValue(Resource.Companion.error(e));
    }
}
