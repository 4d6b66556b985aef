package com.norvavik.amedigital.ui.phonecredits;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import com.norvavik.amedigital.usecase.recharge.GetCarriersUseCase;
import com.norvavik.amedigital.domain.user.GetUserUseCase;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.model.phonecredits.Carrier;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Owns the balance stream shown at the top of the phone credit screens and the carrier and customer
 * state of the phone credits form: the activity and the form fragment each get their own instance
 * by this one class. Each load first posts LOADING, then its observer replaces that with SUCCESS or
 * ERROR.
 */
public final class PhoneCreditsViewModel extends ViewModel {
    private MutableLiveData<Resource<Long>> balanceLiveData;
    private final GetBalanceUseCase getBalancesUseCase;
    private final GetCarriersUseCase carrierListUseCase;
    private MutableLiveData<Resource<List<Carrier>>> carriersLiveData = new MutableLiveData<>();
    private final GetUserUseCase customerUseCase;
    private MutableLiveData<Resource<User>> customerLiveData = new MutableLiveData<>();

    /**
     * One view model serves the activity (balance) and the form fragment (carriers and customer):
     * the component builds it with all three use cases; each screen loads only its own streams.
     */
    public PhoneCreditsViewModel(GetBalanceUseCase getBalancesUseCase, GetCarriersUseCase getCarriersUseCase, GetUserUseCase getUserUseCase) {
        this.getBalancesUseCase = getBalancesUseCase;
        this.carrierListUseCase = getCarriersUseCase;
        this.customerUseCase = getUserUseCase;
        this.balanceLiveData = new MutableLiveData<>();
    }

    public PhoneCreditsViewModel(GetBalanceUseCase getBalancesUseCase) {
        this(getBalancesUseCase, null, null);
        Intrinsics.checkParameterIsNotNull(getBalancesUseCase, "getBalancesUseCase");
    }

    public PhoneCreditsViewModel(GetCarriersUseCase getCarriersUseCase, GetUserUseCase getUserUseCase) {
        this(null, getCarriersUseCase, getUserUseCase);
        Intrinsics.checkNotNullParameter(getCarriersUseCase, "getCarrierListUseCase");
        Intrinsics.checkNotNullParameter(getUserUseCase, "getCustomerUseCase");
    }

    @Override // androidx.lifecycle.ViewModel
    protected void onCleared() {
        super.onCleared();
        // Releases the use cases this instance was built with when the owner is gone for good.
        if (this.getBalancesUseCase != null) {
            this.getBalancesUseCase.dispose();
        }
        if (this.carrierListUseCase != null) {
            this.carrierListUseCase.dispose();
        }
        if (this.customerUseCase != null) {
            this.customerUseCase.dispose();
        }
    }

    public final MutableLiveData<Resource<Long>> getBalanceLiveData() {
        return this.balanceLiveData;
    }

    public final void loadBalances() {
        // LOADING is posted before the request so the label shows progress at once.
        this.balanceLiveData.setValue(Resource.factory.loading());
        // Runs with the default params; only the callback is given.
        UseCaseExecutor.execute$default(this.getBalancesUseCase, new BalanceCallback(this), null, 2, null);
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
