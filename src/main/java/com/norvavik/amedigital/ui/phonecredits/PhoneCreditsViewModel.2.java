package com.norvavik.amedigital.ui.phonecredits;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.usecase.recharge.GetCarriersUseCase;
import com.norvavik.amedigital.domain.user.GetUserUseCase;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.model.phonecredits.Carrier;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds carrier and customer state for the phone credits screen. Each load first posts LOADING,
 * then its observer replaces that with SUCCESS or ERROR.
 */
public final class PhoneCreditsViewModel extends ViewModel {
    private final GetCarriersUseCase carrierListUseCase;
    private MutableLiveData<Resource<List<Carrier>>> carriersLiveData = new MutableLiveData<>();
    private final GetUserUseCase customerUseCase;
    private MutableLiveData<Resource<User>> customerLiveData = new MutableLiveData<>();

    public PhoneCreditsViewModel(GetCarriersUseCase getCarriersUseCase, GetUserUseCase getUserUseCase) {
        Intrinsics.checkNotNullParameter(getCarriersUseCase, "getCarrierListUseCase");
        Intrinsics.checkNotNullParameter(getUserUseCase, "getCustomerUseCase");
        this.carrierListUseCase = getCarriersUseCase;
        this.customerUseCase = getUserUseCase;
    }

    /**
     * Runs when the owning scope is destroyed. Both use cases are disposed here and this instance
     * does not use them again.
     */
    protected void onCleared() {
        super.onCleared();
        this.carrierListUseCase.dispose();
        this.customerUseCase.dispose();
    }

    public final MutableLiveData<Resource<List<Carrier>>> getCarriers() {
        return this.carriersLiveData;
    }

    public final void loadCarriers() {
        // LiveData.setValue must run on the main thread, so both load methods must be called from
        // it.
        this.carriersLiveData.setValue(Resource.factory.loading());
        UseCaseExecutor.execute$default(this.carrierListUseCase, new CarrierListObserver(this), null, 2, null);
    }

    public final void loadCustomer() {
        this.customerLiveData.setValue(Resource.factory.loading());
        UseCaseExecutor.execute$default(this.customerUseCase, new CustomerObserver(this), null, 2, null);
    }

    public final MutableLiveData<Resource<User>> getCustomer() {
        return this.customerLiveData;
    }
}
