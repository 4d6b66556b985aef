/*
 * View model for the card-verification screen. It publishes two independent Resource<Void>
 * streams: sendStatus for sendRandomCharge, which runs DeleteVbaUseCase, and chargeStatus for
 * checkRandomCharge, which runs AddVbaBalanceUseCase. Each call first posts LOADING, then the
 * matching callback posts the final Resource. Both use cases are disposed in onCleared.
 */
package com.norvavik.amedigital.ui.verifiedbyame;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.c.d.vba.AddVbaBalanceUseCase;
import com.norvavik.amedigital.c.d.vba.DeleteVbaUseCase;
import com.norvavik.amedigital.model.AmountValue;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.CurrencyFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyCardViewModel extends ViewModel {
    private MutableLiveData<Resource<Void>> sendStatus;
    private MutableLiveData<Resource<Void>> chargeStatus;
    private final DeleteVbaUseCase sendChargeUseCase;
    private final AddVbaBalanceUseCase checkChargeUseCase;

    public final MutableLiveData<Resource<Void>> getSendStatus() {
        return this.sendStatus;
    }

    public final MutableLiveData<Resource<Void>> getChargeStatus() {
        return this.chargeStatus;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.checkChargeUseCase.dispose();
        this.sendChargeUseCase.dispose();
    }

    public final void sendRandomCharge(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        // LOADING is set before the use case starts, so observers see it before any result the
        // callback posts.
        this.sendStatus.setValue(Resource.factory.loading());
        this.sendChargeUseCase.execute(new SendChargeCallback(this), DeleteVbaUseCase.Params.Companion.create(id));
    }

    public final void checkRandomCharge(String id, String value) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.chargeStatus.setValue(Resource.factory.loading());
        // The entered text is turned into a long by CurrencyFormatter and wrapped in AmountValue
        // for the use case.
        final long amount = CurrencyFormatter.INSTANCE.parseCurrency(value);
        this.checkChargeUseCase.execute(new CheckChargeCallback(this), AddVbaBalanceUseCase.Params.Companion.create(id, new AmountValue(amount)));
    }

    public VerifyCardViewModel(DeleteVbaUseCase sendRandomChargeUseCaseUseCase, AddVbaBalanceUseCase checkRandomChargeUseCase) {
        Intrinsics.checkParameterIsNotNull(sendRandomChargeUseCaseUseCase, "sendRandomChargeUseCaseUseCase");
        Intrinsics.checkParameterIsNotNull(checkRandomChargeUseCase, "checkRandomChargeUseCase");

        this.sendChargeUseCase = sendRandomChargeUseCaseUseCase;
        this.checkChargeUseCase = checkRandomChargeUseCase;
        this.sendStatus = new MutableLiveData<>();
        // Both LiveData start with no value, so observers get nothing until the first call.
        this.chargeStatus = new MutableLiveData<>();
    }
}
