/*
 * Dagger factory that builds a BilletViewModel from three providers, one per use case. Each get()
 * call asks every provider for an instance and constructs a new view model, so whether use cases
 * are shared depends on how the providers are scoped. create is a static shortcut for the
 * constructor.
 */
package com.norvavik.amedigital.ui.billet;

import com.norvavik.amedigital.usecase.billpayment.BilletVerificationUseCase;
import com.norvavik.amedigital.usecase.taxrule.GetAllTaxRules;
import com.norvavik.amedigital.domain.user.CheckUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BilletViewModelFactory implements Factory<BilletViewModel> {
    private final Provider<CheckUserUseCase> isAmePlusUseCaseProvider;
    private final Provider<GetAllTaxRules> getBillPaymentRuleProvider;


    private final Provider<BilletVerificationUseCase> verifyBankSlipUseCaseProvider;

    /**
     * Providers are stored unresolved, so use cases are obtained only when get() runs.
     */
    public BilletViewModelFactory(Provider<BilletVerificationUseCase> verifyBankSlipUseCaseProvider, Provider<CheckUserUseCase> isAmePlusUseCaseProvider, Provider<GetAllTaxRules> getBillPaymentRuleProvider) {
        this.verifyBankSlipUseCaseProvider = verifyBankSlipUseCaseProvider;
        this.isAmePlusUseCaseProvider = isAmePlusUseCaseProvider;
        this.getBillPaymentRuleProvider = getBillPaymentRuleProvider;
    }

    public static BilletViewModelFactory create(Provider<BilletVerificationUseCase> verifyBankSlipUseCaseProvider, Provider<CheckUserUseCase> isAmePlusUseCaseProvider, Provider<GetAllTaxRules> getBillPaymentRuleProvider) {
        return new BilletViewModelFactory(verifyBankSlipUseCaseProvider, isAmePlusUseCaseProvider, getBillPaymentRuleProvider);
    }

    @Override
    public BilletViewModel get() {
        // Argument order must match the BilletViewModel constructor: verification, user check,
        // then rules.
        return new BilletViewModel(verifyBankSlipUseCaseProvider.get(),
                isAmePlusUseCaseProvider.get(),
                getBillPaymentRuleProvider.get());
    }
}
