/*
 * Writes the user lookup outcome into BilletPaymentViewModel's user LiveData as a Resource:
 * success wraps the user, failure wraps the throwable, and onComplete writes
 * Resource.factory.loadingState(). loadUser starts the user use case with this callback.
 */
package com.norvavik.amedigital.ui.pay.billet;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.ui.utils.Resource;

public final class UserCallback extends ResultObserver<User> {
    final BilletPaymentViewModel viewModel;

    public void onComplete() {
        this.viewModel.getUser().setValue(Resource.factory.loadingState());
    }

    UserCallback(BilletPaymentViewModel billetPaymentViewModel) {
        this.viewModel = billetPaymentViewModel;
    }

    @Override
    public void onSuccess(User user) {
        this.viewModel.getUser().setValue(Resource.factory.success(user));
    }

    @Override
    public void onFailure(Throwable th) {
        this.viewModel.getUser().setValue(Resource.factory.error(th));
    }
}
