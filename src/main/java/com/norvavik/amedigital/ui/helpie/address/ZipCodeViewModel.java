/*
 * Holds the state of one zip-code lookup. searchZipCode publishes a loading Resource and then runs
 * the use case with a ZipCodeCallback. That callback later publishes success or error on the same
 * LiveData, which the fragment observes.
 */
package com.norvavik.amedigital.ui.helpie.address;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.usecase.address.GetAddressByZipcodeUseCase;
import com.norvavik.amedigital.model.ZipcodeAddress;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class ZipCodeViewModel extends ViewModel {

    public ZipCodeViewModel(GetAddressByZipcodeUseCase getAddressZipCodeUseCase) {
        super();
        Intrinsics.checkParameterIsNotNull(getAddressZipCodeUseCase, "getAddressZipCodeUseCase");
        this.useCase = getAddressZipCodeUseCase;
        this.zipCodeResult = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The use case is disposed when the view model is cleared, which ties its work to this
        // view model's lifetime.
        useCase.dispose();
    }

    public final void searchZipCode(String zipCode) {
        Intrinsics.checkParameterIsNotNull(zipCode, "zipCode");
        // Loading is set before execute so observers show progress ahead of any result, even one
        // delivered at once.
        this.zipCodeResult.setValue(Resource.factory.loading());
        useCase.execute(new ZipCodeCallback(this), GetAddressByZipcodeUseCase.Params.FACTORY.create(zipCode));
    }

    public final MutableLiveData<Resource<ZipcodeAddress>> getZipCodeResult() {
        return zipCodeResult;
    }

    private final GetAddressByZipcodeUseCase useCase;
    private MutableLiveData<Resource<ZipcodeAddress>> zipCodeResult;
}
