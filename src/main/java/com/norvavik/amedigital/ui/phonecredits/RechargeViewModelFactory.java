/*
 * Dagger factory that builds a new RechargeViewModel on each get, taking the verify recharge and
 * recharge values use cases from their providers.
 */
package com.norvavik.amedigital.ui.phonecredits;

import dagger.internal.Factory;

import com.norvavik.amedigital.usecase.recharge.GetRechargeValuesUseCase;
import com.norvavik.amedigital.usecase.recharge.RechargeUseCase;

import javax.inject.Provider;

public final class RechargeViewModelFactory implements Factory<RechargeViewModel> {
    private final Provider<GetRechargeValuesUseCase> getValuesUseCaseProvider;
    private final Provider<RechargeUseCase> verifyUseCaseProvider;

    /**
     * Takes the verify provider first, in the view model constructor's order; the two provider
     * types differ, so swapped arguments would not compile.
     */
    public RechargeViewModelFactory(Provider<RechargeUseCase> verifyUseCaseProvider, Provider<GetRechargeValuesUseCase> getValuesUseCaseProvider) {
        this.verifyUseCaseProvider = verifyUseCaseProvider;
        this.getValuesUseCaseProvider = getValuesUseCaseProvider;
    }

    public static RechargeViewModelFactory create(Provider<RechargeUseCase> verifyUseCaseProvider, Provider<GetRechargeValuesUseCase> getValuesUseCaseProvider) {
        return new RechargeViewModelFactory(verifyUseCaseProvider, getValuesUseCaseProvider);
    }

    @Override
    public RechargeViewModel get() {
        return new RechargeViewModel(this.verifyUseCaseProvider.get(), this.getValuesUseCaseProvider.get());
    }
}
