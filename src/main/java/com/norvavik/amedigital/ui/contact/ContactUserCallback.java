/*
 * Ends loading and publishes the loaded user, or null when the load fails.
 */
package com.norvavik.amedigital.ui.contact;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.User;

public final class ContactUserCallback extends ResultObserver<User> {
    final ContactViewModel viewModel;

    @Override
    public void onSuccess(User t) {
        // Loading is cleared before the customer is set on both paths, so customer observers
        // already see loading as false.
        this.viewModel.getLoading().setValue(false);
        this.viewModel.getCustomer().setValue(t);
    }

    @Override
    public void onFailure(Throwable throwable) {
        this.viewModel.getLoading().setValue(false);
        this.viewModel.getCustomer().setValue((User)null);
    }

    ContactUserCallback(ContactViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
