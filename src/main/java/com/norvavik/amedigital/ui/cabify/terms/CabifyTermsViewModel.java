/*
 * Holds the terms load state as LiveData. loadTerms posts loading, then runs the use case, whose
 * callback posts success with the HTML or an error. The use case is disposed when the view model
 * is cleared.
 */
package com.norvavik.amedigital.ui.cabify.terms;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.cabify.usecase.GetCabifyVoucherUseCase;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class CabifyTermsViewModel extends ViewModel {
    private final GetCabifyVoucherUseCase useCase;
    private final MutableLiveData<Resource<String>> state = new MutableLiveData<>();

    public final MutableLiveData<Resource<String>> getState() {
        return this.state;
    }

    public CabifyTermsViewModel(GetCabifyVoucherUseCase getCabifyVoucherTermsUseCase) {
        Intrinsics.checkParameterIsNotNull(getCabifyVoucherTermsUseCase, "getCabifyVoucherTermsUseCase");
        this.useCase = getCabifyVoucherTermsUseCase;
    }

    public final void loadTerms(String voucherType) {
        Intrinsics.checkParameterIsNotNull(voucherType, "voucherType");
        // setValue must run on the main thread; loading is published before the request so
        // observers show the spinner at once.
        this.state.setValue(Resource.Companion.loading());
        this.useCase.execute(new TermsCallback(this), GetCabifyVoucherUseCase.Params.Companion.create(voucherType));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.useCase.dispose();
    }
}
