/*
 * Exposes the current user as LiveData of Resource states. loadCustomer posts loading and then
 * runs GetUserUseCase with a CustomerCallback, which posts success or error and then complete. The
 * use case is disposed when the view model is cleared, which ties its lifetime to this view model.
 */
package com.norvavik.amedigital.ui.main.hometransactions.alert;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.domain.user.GetUserUseCase;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.ui.utils.Resource;

import org.jetbrains.annotations.NotNull;

public final class CustomerViewModel extends ViewModel {

    @NotNull
    private MutableLiveData<Resource<User>> customerLiveData = new MutableLiveData<>();

    private final GetUserUseCase useCase;

    @Override
    protected void onCleared() {
        super.onCleared();
        this.useCase.dispose();
    }

    public final void loadCustomer() {
        // Loading is set before the use case starts, so observers see it ahead of any success,
        // error or complete value.
        this.customerLiveData.setValue(Resource.Companion.loading());
        // The callback holds this view model and writes to customerLiveData.
        UseCaseExecutor.execute(this.useCase, new CustomerCallback(this), null, 2, null);
    }


    @NotNull
    public final MutableLiveData<Resource<User>> getCustomerLiveData() {
        return this.customerLiveData;
    }

    public CustomerViewModel(@NotNull GetUserUseCase getCustomerUseCase) {
        super();
        this.useCase = getCustomerUseCase;
    }
}
