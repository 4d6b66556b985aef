/*
 * Dagger factory that builds PayClickBusViewModel from three providers of its use cases. Each
 * get() call asks every provider for a value and passes them in constructor order (credit cards,
 * balance, payment), so each call returns a new view model.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import com.norvavik.amedigital.clickbus.usecase.MakePaymentUseCase;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PayClickBusViewModel_Factory implements Factory<PayClickBusViewModel> {
    private final Provider<GetCreditCards> creditCardsUseCaseProvider;
    private final Provider<GetBalanceUseCase> balancesUseCaseProvider;
    private final Provider<MakePaymentUseCase> payUseCaseProvider;

    @Override
    public PayClickBusViewModel get() {
        return new PayClickBusViewModel(this.creditCardsUseCaseProvider.get(), this.balancesUseCaseProvider.get(), this.payUseCaseProvider.get());
    }

    /**
     * Static entry point that only wraps the three providers in a new factory.
     */
    public static PayClickBusViewModel_Factory create(Provider<GetCreditCards> creditCardsUseCaseProvider, Provider<GetBalanceUseCase> balancesUseCaseProvider, Provider<MakePaymentUseCase> payUseCaseProvider) {
        return new PayClickBusViewModel_Factory(creditCardsUseCaseProvider, balancesUseCaseProvider, payUseCaseProvider);
    }

    public PayClickBusViewModel_Factory(Provider<GetCreditCards> creditCardsUseCaseProvider, Provider<GetBalanceUseCase> balancesUseCaseProvider, Provider<MakePaymentUseCase> payUseCaseProvider) {
        this.creditCardsUseCaseProvider = creditCardsUseCaseProvider;
        this.balancesUseCaseProvider = balancesUseCaseProvider;
        this.payUseCaseProvider = payUseCaseProvider;
    }

}
