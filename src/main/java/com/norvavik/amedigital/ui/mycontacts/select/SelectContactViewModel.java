package com.norvavik.amedigital.ui.mycontacts.select;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w;

import com.norvavik.amedigital.domain.user.SearchUserUseCase;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.model.ValidationField;
import com.norvavik.amedigital.ui.utils.MaskFormatter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the search state that the select-contact screen observes.
 */
public final class SelectContactViewModel extends ViewModel {
    private final SearchUserUseCase searchCustomerUseCase;
    private w<User> customer;
    private w<ValidationField> validation;
    private final w<Boolean> loading;

    public SelectContactViewModel(SearchUserUseCase searchCustomerUseCase) {
        Intrinsics.b(searchCustomerUseCase, "searchCustomerUseCase");
        this.searchCustomerUseCase = searchCustomerUseCase;
        this.customer = new w<>();
        this.validation = new w<>();
        this.loading = new w<Boolean>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The use case is released here and is never used after this point.
        this.searchCustomerUseCase.dispose();
    }

    public final w<User> getCustomer() {
        return this.customer;
    }

    public final w<ValidationField> getValidation() {
        return this.validation;
    }

    public final w<Boolean> getLoading() {
        return this.loading;
    }

    public final void searchCustomer(String str) {
        Intrinsics.b(str, "q");
        String stripNonDigits = MaskFormatter.INSTANCE.stripNonDigits(str);
        // Loading is raised before execute. Every callback path in SearchCustomerCallback lowers
        // it again.
        this.loading.b(Boolean.valueOf(true));
        // The search receives the stripped form of the query, not the raw text. The raw text is
        // what the activity returns as the search extra.
        this.searchCustomerUseCase.execute(new SearchCustomerCallback(this), SearchUserUseCase.SearchUserParams.Companion.create(stripNonDigits));
    }
}
