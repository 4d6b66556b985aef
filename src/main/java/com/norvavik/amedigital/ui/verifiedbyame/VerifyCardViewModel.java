package com.norvavik.amedigital.ui.verifiedbyame;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.domain.usecase.vba.CheckRandomChargeUseCase;
import com.norvavik.amedigital.domain.usecase.vba.SendRandomChargeUseCase;
import com.norvavik.amedigital.model.AmountValue;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.CurrencyFormatter;

import i.f.b.Intrinsics;

/**
 * Drives card verification: sending a random charge, then checking the amount the user enters;
 * each flow has its own status LiveData.
 */
public final class VerifyCardViewModel extends ViewModel {
    private MutableLiveData<Resource<Void>> sendStatus;
    private MutableLiveData<Resource<Void>> chargeStatus;
    private final SendRandomChargeUseCase sendChargeUseCase;
    private final CheckRandomChargeUseCase checkChargeUseCase;

    public final MutableLiveData<Resource<Void>> getSendStatus() {
        return this.sendStatus;
    }

    public final MutableLiveData<Resource<Void>> getChargeStatus() {
        return this.chargeStatus;
    }

    @Override
    protected void a() {
        super.a();
        this.checkChargeUseCase.dispose();
        this.sendChargeUseCase.dispose();
    }

    public final void sendRandomCharge(String id) {
        Intrinsics.b(id, "id");
        // LOADING is posted before execute, so observers see it ahead of any result.
        this.sendStatus.b(Resource.factory.loading());
        this.sendChargeUseCase.execute(new SendChargeCallback(this), SendRandomChargeUseCase.Params.Companion.create(id));
    }

    public final void checkRandomCharge(String id, String value) {
        Intrinsics.b(id, "id");
        Intrinsics.b(value, "value");
        this.chargeStatus.b(Resource.factory.loading());
        // The typed text is turned into an amount by CurrencyFormatter before it goes out as
        // AmountValue.
        final long amount = CurrencyFormatter.INSTANCE.parseCurrency(value);
        this.checkChargeUseCase.execute(new CheckChargeCallback(this), CheckRandomChargeUseCase.Params.Companion.create(id, new AmountValue(amount)));
    }

    public VerifyCardViewModel(SendRandomChargeUseCase sendRandomChargeUseCaseUseCase, CheckRandomChargeUseCase checkRandomChargeUseCase) {
        Intrinsics.b(sendRandomChargeUseCaseUseCase, "sendRandomChargeUseCaseUseCase");
        Intrinsics.b(checkRandomChargeUseCase, "checkRandomChargeUseCase");

        this.sendChargeUseCase = sendRandomChargeUseCaseUseCase;
        this.checkChargeUseCase = checkRandomChargeUseCase;
        // Both LiveData hold no value until the first call to their flow.
        this.sendStatus = new MutableLiveData<>();
        this.chargeStatus = new MutableLiveData<>();
    }
}
