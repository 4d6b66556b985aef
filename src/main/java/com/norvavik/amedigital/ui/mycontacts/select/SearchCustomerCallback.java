/*
 * Result observer for the customer search that writes each outcome into the view model's three
 * LiveData fields. loading becomes false, customer becomes the found user or null, and validation
 * carries either success or an error message. ValidationResultObserver consumes such validation
 * values to return the customer or show an alert.
 */
package com.norvavik.amedigital.ui.mycontacts.select;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.model.ValidationField;

public final class SearchCustomerCallback extends ResultObserver<User> {
    final SelectContactViewModel viewModel;

    SearchCustomerCallback(SelectContactViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNetworkFailure() {
        this.viewModel.getLoading().setValue(Boolean.valueOf(false));
        // customer is cleared on failure, so a user from an earlier search is not left behind.
        this.viewModel.getCustomer().setValue((User) null);
        this.viewModel.getValidation().setValue(new ValidationField(false, "Erro ao encontrar o usuário. Verifique sua conexão"));
    }

    @Override
    public void onSuccess(User user) {
        this.viewModel.getLoading().setValue(Boolean.valueOf(false));
        // customer is set before validation because LiveData.setValue dispatches synchronously,
        // and the validation observer reads customer at once when valid is true.
        this.viewModel.getCustomer().setValue(user);
        this.viewModel.getValidation().setValue(new ValidationField(true, ""));
    }

    @Override
    public void onFailure(Throwable throwable) {
        // On this path loading is cleared last, unlike the other two paths; this changes only what
        // observers see in between.
        this.viewModel.getCustomer().setValue((User) null);
        this.viewModel.getValidation().setValue(new ValidationField(false, "Usuário não encontrado"));
        this.viewModel.getLoading().setValue(Boolean.valueOf(false));
    }
}
