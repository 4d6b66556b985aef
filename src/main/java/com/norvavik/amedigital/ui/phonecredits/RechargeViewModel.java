/*
 * Holds the two request streams of the recharge values screen: the values offered for a carrier
 * and phone number, and the transaction id returned when a recharge is verified. Each request
 * first sets LOADING on its LiveData, then runs its use case with a callback that replaces LOADING
 * with SUCCESS or ERROR. Observers in the fragment react to both streams.
 */
package com.norvavik.amedigital.ui.phonecredits;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.recharge.GetRechargeValuesUseCase;
import com.norvavik.amedigital.usecase.recharge.RechargeUseCase;
import com.norvavik.amedigital.model.phonecredits.Carrier;
import com.norvavik.amedigital.model.response.RechargeValue;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RechargeViewModel extends ViewModel {
    private MutableLiveData<Resource<List<RechargeValue>>> rechargeValuesLiveData;
    private final GetRechargeValuesUseCase getMobileRechargeValuesUseCase;
    private MutableLiveData<Resource<String>> transactionIdLiveData;
    private final RechargeUseCase verifyMobileRechargeUseCase;

    /**
     * Both use cases are required; a null argument makes the Kotlin null checks throw before any
     * field is set.
     */
    public RechargeViewModel(RechargeUseCase verifyMobileRechargeUseCase, GetRechargeValuesUseCase getMobileRechargeValuesUseCase) {
        Intrinsics.checkParameterIsNotNull(verifyMobileRechargeUseCase, "verifyMobileRechargeUseCase");
        Intrinsics.checkParameterIsNotNull(getMobileRechargeValuesUseCase, "getMobileRechargeValuesUseCase");
        this.verifyMobileRechargeUseCase = verifyMobileRechargeUseCase;
        this.getMobileRechargeValuesUseCase = getMobileRechargeValuesUseCase;
        this.rechargeValuesLiveData = new MutableLiveData<>();
        this.transactionIdLiveData = new MutableLiveData<>();
    }

    @Override // androidx.lifecycle.ViewModel
    protected void onCleared() {
        super.onCleared();
        // Releases the values use case once the view model's owner is finished for good.
        this.getMobileRechargeValuesUseCase.dispose();
    }

    public final MutableLiveData<Resource<List<RechargeValue>>> getRechargeValuesLiveData() {
        return this.rechargeValuesLiveData;
    }

    public final MutableLiveData<Resource<String>> getTransactionIdLiveData() {
        return this.transactionIdLiveData;
    }

    public final void requestRechargeValues(Carrier carrier, String phoneNumber) {
        Intrinsics.checkParameterIsNotNull(carrier, "carrier");
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        // LOADING is set synchronously before execute, so observers see it even when the result
        // follows at once.
        this.rechargeValuesLiveData.setValue(Resource.factory.loading());
        this.getMobileRechargeValuesUseCase.execute(new RechargeValuesCallback(this), new GetRechargeValuesUseCase.Params(carrier, phoneNumber));
    }

    public final void verifyRecharge(Carrier carrier, String number, long amount) {
        Intrinsics.checkParameterIsNotNull(carrier, "carrier");
        Intrinsics.checkParameterIsNotNull(number, "number");
        this.transactionIdLiveData.setValue(Resource.factory.loading());
        // Carrier, number and amount go into one Params object, and the callback keeps only the
        // transaction id from the response.
        this.verifyMobileRechargeUseCase.execute(new TransactionIdCallback(this), new RechargeUseCase.Params(carrier, number, amount));
    }
}
