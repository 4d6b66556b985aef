/*
 * Holds the user's personal data as observable state for a screen. fetchCustomer first publishes a
 * loading Resource and then runs the user use case with a CustomerObserver bound to this view
 * model. The use case is disposed when the view model is cleared.
 */
package com.norvavik.amedigital.ui.myaccount.personaldata;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.domain.user.GetUserUseCase;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.ui.utils.Resource;

public final class PersonalDataViewModel extends ViewModel {
    private final GetUserUseCase getCustomerUseCase;
    private MutableLiveData<Resource<User>> state;

    public PersonalDataViewModel(GetUserUseCase getUserUseCase) {
        this.getCustomerUseCase = getUserUseCase;
        this.state = new MutableLiveData<>();
    }

    public final MutableLiveData<Resource<User>> getState() {
        return this.state;
    }

    public final void fetchCustomer() {
        // Loading is set synchronously before the use case is started, so observers see it ahead
        // of any result.
        this.state.setValue(Resource.factory.loading());
        UseCaseExecutor.execute$default(this.getCustomerUseCase, new CustomerObserver(this), null, 2, null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.getCustomerUseCase.dispose();
    }
}
