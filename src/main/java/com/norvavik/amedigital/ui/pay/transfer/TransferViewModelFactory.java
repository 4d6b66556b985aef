/*
 * Dependency injection factory that builds a new TransferViewModel on each get call, taking one
 * instance from each of the three use case providers at that moment rather than when the factory
 * is constructed.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import com.norvavik.amedigital.cashout.usecase.CashOutWithTransferUseCase;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransferViewModelFactory implements Factory<TransferViewModel> {

    private final Provider<CashOutWithTransferUseCase> transferUseCaseProvider;
    private final Provider<GetBalanceUseCase> balancesUseCaseProvider;
    private final Provider<GetCreditCards> creditCardsUseCaseProvider;

    @Override
    public TransferViewModel get() {
        // Argument order must match the view model constructor: the transfer use case, then
        // balances, then credit cards.
        return new TransferViewModel(transferUseCaseProvider.get(),
                balancesUseCaseProvider.get(),
                creditCardsUseCaseProvider.get());
    }

    public TransferViewModelFactory(Provider<CashOutWithTransferUseCase> transferUseCaseProvider,
                             Provider<GetBalanceUseCase> balancesUseCaseProvider,
                             Provider<GetCreditCards> creditCardsUseCaseProvider) {
        this.transferUseCaseProvider = transferUseCaseProvider;
        this.balancesUseCaseProvider = balancesUseCaseProvider;
        this.creditCardsUseCaseProvider = creditCardsUseCaseProvider;
    }

    /**
     * Static entry point that does the same as the constructor and keeps the same provider order.
     */
    public static TransferViewModelFactory create(
            Provider<CashOutWithTransferUseCase> transferUseCaseProvider,
            Provider<GetBalanceUseCase> balancesUseCaseProvider,
            Provider<GetCreditCards> creditCardsUseCaseProvider
    ) {
        return new TransferViewModelFactory(
        transferUseCaseProvider, balancesUseCaseProvider, creditCardsUseCaseProvider);
    }
}
