/*
 * Loads addresses for the skill form. loadAddresses publishes loading, then runs
 * GetAddressesUseCase through UseCaseExecutor with an AddressListCallback. That callback publishes
 * the main address or an error on addressesResult.
 */
package com.norvavik.amedigital.ui.helpie.schedule;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.usecase.address.GetAddressesUseCase;
import com.norvavik.amedigital.model.Address;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class AddressListViewModel extends ViewModel {

    public AddressListViewModel(GetAddressesUseCase getAddressListUseCase) {
        super();
        Intrinsics.checkParameterIsNotNull(getAddressListUseCase, "getAddressListUseCase");
        this.useCase = getAddressListUseCase;
        this.addressesResult = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The use case is disposed when the view model is cleared, so its work is tied to this
        // view model's lifetime.
        useCase.dispose();
    }

    public final void loadAddresses() {
        // Loading is published before the request so AddressResultObserver shows progress first.
        addressesResult.setValue(Resource.factory.loading());
        // default-argument entry point: mask 2 leaves the params at their default
        UseCaseExecutor.execute(useCase, new AddressListCallback(this), null, 2, null);
    }

    public final MutableLiveData<Resource<Address>> getAddressesResult() {
        return addressesResult;
    }

    private final GetAddressesUseCase useCase;
    private final MutableLiveData<Resource<Address>> addressesResult;
}
