/*
 * Builds a CashInViewModel on each get() by pulling one CashInWithTransferUseCase and one
 * GetCreditCards from its providers. Every call therefore yields a new ViewModel, with whatever
 * use-case instances the providers hand out. The static create and the public constructor build
 * the same factory.
 */
package com.norvavik.amedigital.ui.cashin;

import com.norvavik.amedigital.cashin.usecase.CashInWithTransferUseCase;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashInViewModelFactory implements Factory<CashInViewModel> {
    private final Provider<CashInWithTransferUseCase> creditCardCashInUseCaseProvider;
    private final Provider<GetCreditCards> creditCardsUseCaseProvider;

    @Override
    public CashInViewModel get() {
        // Order matters: the transfer use case goes first and the card use case second, matching
        // the CashInViewModel constructor.
        return new CashInViewModel(this.creditCardCashInUseCaseProvider.get(), this.creditCardsUseCaseProvider.get());
    }

    public static CashInViewModelFactory create(Provider<CashInWithTransferUseCase> creditCardCashInUseCaseProvider, Provider<GetCreditCards> creditCardsUseCaseProvider) {
        return new CashInViewModelFactory(creditCardCashInUseCaseProvider, creditCardsUseCaseProvider);
    }

    public CashInViewModelFactory(Provider<CashInWithTransferUseCase> creditCardCashInUseCaseProvider, Provider<GetCreditCards> creditCardsUseCaseProvider) {
        this.creditCardCashInUseCaseProvider = creditCardCashInUseCaseProvider;
        this.creditCardsUseCaseProvider = creditCardsUseCaseProvider;
    }
}
