/*
 * Receives the outcome of a User request for PersonalDataViewModel and sets its state LiveData to
 * success with the user, a network error, or a general error.
 */
package com.norvavik.amedigital.ui.myaccount.personaldata;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.ui.utils.Resource;

/**
 * Maps each use-case outcome to one Resource on the view model's state. setValue needs the main
 * thread, so these callbacks must run there.
 */
public final class CustomerObserver extends ResultObserver<User> {
    final PersonalDataViewModel viewModel;

    CustomerObserver(PersonalDataViewModel personalDataViewModel) {
        this.viewModel = personalDataViewModel;
    }

    /**
     * netError is kept apart from error(th), which is the only case that carries the throwable.
     */
    @Override
    public void onNetworkFailure() {
        this.viewModel.getState().setValue(Resource.factory.netError());
    }

    @Override
    public void onSuccess(User user) {
        this.viewModel.getState().setValue(Resource.factory.success(user));
    }

    @Override
    public void onFailure(Throwable th) {
        this.viewModel.getState().setValue(Resource.factory.error(th));
    }
}
