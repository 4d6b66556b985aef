/*
 * Holds the vouchers state as live data and refreshes it on demand. loadVouchers publishes LOADING
 * and starts the use case, and VouchersLoadCallback then replaces that value with SUCCESS or
 * ERROR.
 */
package com.norvavik.amedigital.ui.cabify.vouchers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.cabify.usecase.GetCabifyVouchersUseCase;
import com.norvavik.amedigital.model.CabifyVoucher;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class VouchersViewModel extends ViewModel {
    private final GetCabifyVouchersUseCase getVouchersUseCase;
    private MutableLiveData<Resource<List<CabifyVoucher>>> vouchers;

    public final MutableLiveData<Resource<List<CabifyVoucher>>> getVouchers() {
        return this.vouchers;
    }

    public final void loadVouchers() {
        // LOADING goes out first, so the observer's LOADING branch runs before any result arrives.
        this.vouchers.setValue(Resource.factory.loading());
        // runs the use case with its default parameters
        UseCaseExecutor.execute$default(this.getVouchersUseCase, new VouchersLoadCallback(this), null, 2, null);
    }


    public VouchersViewModel(GetCabifyVouchersUseCase getCabifyVouchersUseCase) {
        super();
        this.getVouchersUseCase = getCabifyVouchersUseCase;
        this.vouchers = new MutableLiveData<>();
    }
}
