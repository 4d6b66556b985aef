/*
 * Checks whether a cell phone number is already registered and publishes the outcome as a Resource
 * of ValidationField through one LiveData: loading first, then success or error written by the two
 * handlers passed to the repository.
 */
package com.norvavik.amedigital.ui.signup.oauth.data;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.model.ValidationField;
import com.norvavik.amedigital.repository.AuthRepository;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class CellViewModel extends ViewModel {
    private MutableLiveData<Resource<ValidationField>> resultLiveData;
    private final AuthRepository authenticationRepository;

    public final void checkCellPhone(String cell) {
        Intrinsics.checkParameterIsNotNull(cell, "cell");
        // Loading is set before the repository call so it comes before the success or error value
        // the handlers write; setValue must run on the main thread.
        this.resultLiveData.setValue(Resource.Factory.loading());
        this.authenticationRepository.checkCellPhone(cell, new CustomerCheckHandler(this, cell), new ErrorHandler(this));
    }

    public final MutableLiveData<Resource<ValidationField>> getResultLiveData() {
        return this.resultLiveData;
    }

    public CellViewModel(AuthRepository authenticationRepository) {
        Intrinsics.checkParameterIsNotNull(authenticationRepository, "authenticationRepository");
        this.authenticationRepository = authenticationRepository;
        this.resultLiveData = new MutableLiveData();
    }
}
