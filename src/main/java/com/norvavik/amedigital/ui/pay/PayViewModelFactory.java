/*
 * Dagger factory for PayViewModel. get asks each of the four providers for an instance and passes
 * them in order to the constructor: cards, transaction order, payment, then balance. A null from
 * any provider makes the constructor's null check throw. create is a static shortcut for the
 * constructor with the same argument order.
 */
package com.norvavik.amedigital.ui.pay;

import com.norvavik.amedigital.usecase.payment.ExecutePaymentOrderUseCase;
import com.norvavik.amedigital.usecase.payment.GetTransactionOrderUseCase;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PayViewModelFactory implements Factory<PayViewModel> {
    private final Provider<GetCreditCards> getCreditCardsUseCaseProvider;
    private final Provider<GetTransactionOrderUseCase> generateOrderUseCaseProvider;
    private final Provider<ExecutePaymentOrderUseCase> payOrderUseCaseProvider;
    private final Provider<GetBalanceUseCase> getBalancesUseCaseProvider;

    /**
     * Providers are matched by position, so their order must follow the PayViewModel constructor.
     */
    public PayViewModelFactory(Provider<GetCreditCards> provider, Provider<GetTransactionOrderUseCase> provider2, Provider<ExecutePaymentOrderUseCase> provider3, Provider<GetBalanceUseCase> provider4) {
        this.getCreditCardsUseCaseProvider = provider;
        this.generateOrderUseCaseProvider = provider2;
        this.payOrderUseCaseProvider = provider3;
        this.getBalancesUseCaseProvider = provider4;
    }

    public static PayViewModelFactory create(Provider<GetCreditCards> provider, Provider<GetTransactionOrderUseCase> provider2, Provider<ExecutePaymentOrderUseCase> provider3, Provider<GetBalanceUseCase> provider4) {
        return new PayViewModelFactory(provider, provider2, provider3, provider4);
    }

    @Override
    public PayViewModel get() {
        // Builds a new PayViewModel on every call.
        return new PayViewModel(this.getCreditCardsUseCaseProvider.get(), this.generateOrderUseCaseProvider.get(), this.payOrderUseCaseProvider.get(), this.getBalancesUseCaseProvider.get());
    }
}
