/*
 * View model for the contact search. searchCustomer strips non-digits from the query, turns
 * loading on and runs the search use case with a callback that later writes customer, validation
 * and loading. The use case is disposed when the view model is cleared.
 */
package com.norvavik.amedigital.ui.mycontacts.select;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.domain.user.SearchUserUseCase;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.model.ValidationField;
import com.norvavik.amedigital.ui.utils.MaskFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class SelectContactViewModel extends ViewModel {
    private final SearchUserUseCase searchCustomerUseCase;
    private MutableLiveData<User> customer;
    private MutableLiveData<ValidationField> validation;
    private final MutableLiveData<Boolean> loading;

    public SelectContactViewModel(SearchUserUseCase searchCustomerUseCase) {
        // The Kotlin intrinsic throws if the use case is null.
        Intrinsics.checkParameterIsNotNull(searchCustomerUseCase, "searchCustomerUseCase");
        this.searchCustomerUseCase = searchCustomerUseCase;
        this.customer = new MutableLiveData<>();
        this.validation = new MutableLiveData<>();
        this.loading = new MutableLiveData<Boolean>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The use case is released once the owning screen is gone for good, so searchCustomer is
        // not meant to be called after this point.
        this.searchCustomerUseCase.dispose();
    }

    public final MutableLiveData<User> getCustomer() {
        return this.customer;
    }

    public final MutableLiveData<ValidationField> getValidation() {
        return this.validation;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final void searchCustomer(String str) {
        // A null query throws here, before loading is touched.
        Intrinsics.checkParameterIsNotNull(str, "q");
        String stripNonDigits = MaskFormatter.INSTANCE.stripNonDigits(str);
        // loading is set to true before execute, and each of the three callback paths in
        // SearchCustomerCallback sets it back to false.
        this.loading.setValue(Boolean.valueOf(true));
        // Each call creates a new callback bound to this view model; the code here does not cancel
        // an earlier search.
        this.searchCustomerUseCase.execute(new SearchCustomerCallback(this), SearchUserUseCase.SearchUserParams.Companion.create(stripNonDigits));
    }
}
