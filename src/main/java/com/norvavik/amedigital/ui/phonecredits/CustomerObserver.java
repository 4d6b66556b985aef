/*
 * Publishes the outcome of a user lookup to the view model's customer holder as a Resource. It
 * sends the user on success, and an error on failure or when no user is returned.
 */
package com.norvavik.amedigital.ui.phonecredits;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.ui.utils.Resource;

public final class CustomerObserver extends ResultObserver<User> {
    final PhoneCreditsViewModel viewModel;

    public void onSuccess(User user) {
        this.viewModel.getCustomer().setValue(Resource.factory.success(user));
    }

    public void onFailure(Throwable e) {
        this.viewModel.getCustomer().setValue(Resource.factory.error(e));
    }

    /**
     * An empty result has no throwable, so a fixed message is wrapped in a new exception to give
     * observers text to show.
     */
    public void onEmpty() {
        this.viewModel.getCustomer().setValue(Resource.factory.error(new Exception("Não foi possível realizar essa operação")));
    }

    CustomerObserver(PhoneCreditsViewModel phoneCreditsViewModel) {
        this.viewModel = phoneCreditsViewModel;
    }
}
