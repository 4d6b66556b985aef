/*
 * Dagger factory for BilletPaymentViewModel. It holds one provider per use case, and each get()
 * takes a use case from every provider and builds a new view model from them. create is a static
 * shortcut to the constructor.
 */
package com.norvavik.amedigital.ui.pay.billet;

import com.norvavik.amedigital.usecase.billpayment.PayBilletUseCase;
import com.norvavik.amedigital.domain.user.GetUserUseCase;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BilletPaymentViewModelFactory implements Factory<BilletPaymentViewModel> {
    private final Provider<GetBalanceUseCase> getBalancesUseCaseProvider;
    private final Provider<GetCreditCards> getCreditCardsUseCaseProvider;
    private final Provider<GetUserUseCase> getCustomerUseCaseProvider;
    private final Provider<PayBilletUseCase> payBankSlipUseCaseProvider;

    /**
     * Providers are positional in the view model's constructor order: pay billet, credit cards,
     * balance, user. Since their types differ, swapping two of them does not compile.
     */
    public BilletPaymentViewModelFactory(Provider<PayBilletUseCase> provider, Provider<GetCreditCards> provider2, Provider<GetBalanceUseCase> provider3, Provider<GetUserUseCase> provider4) {
        this.payBankSlipUseCaseProvider = provider;
        this.getCreditCardsUseCaseProvider = provider2;
        this.getBalancesUseCaseProvider = provider3;
        this.getCustomerUseCaseProvider = provider4;
    }

    @Override
    public BilletPaymentViewModel get() {
        // No caching: every call builds a new view model with whatever use case instances the
        // providers return.
        return new BilletPaymentViewModel(this.payBankSlipUseCaseProvider.get(), this.getCreditCardsUseCaseProvider.get(), this.getBalancesUseCaseProvider.get(), this.getCustomerUseCaseProvider.get());
    }

    public static BilletPaymentViewModelFactory create(Provider<PayBilletUseCase> provider, Provider<GetCreditCards> provider2, Provider<GetBalanceUseCase> provider3, Provider<GetUserUseCase> provider4) {
        return new BilletPaymentViewModelFactory(provider, provider2, provider3, provider4);
    }
}
