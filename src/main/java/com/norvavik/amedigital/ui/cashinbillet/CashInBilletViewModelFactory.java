/*
 * Builds CashInBilletViewModel instances for dependency injection. Each get call asks the provider
 * for a use case and passes it to a new ViewModel, so this factory keeps no instance of its own.
 */
package com.norvavik.amedigital.ui.cashinbillet;

import com.norvavik.amedigital.cashin.usecase.CashInWithOnlyValueUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CashInBilletViewModelFactory implements Factory<CashInBilletViewModel> {
    private final Provider<CashInWithOnlyValueUseCase> billCashInUseCaseProvider;

    public CashInBilletViewModelFactory(Provider<CashInWithOnlyValueUseCase> billCashInUseCaseProvider) {
        this.billCashInUseCaseProvider = billCashInUseCaseProvider;
    }

    @Override
    public CashInBilletViewModel get() {
        // The provider is queried on every call. Whether two ViewModels share one use case
        // therefore depends only on how that provider is bound.
        return new CashInBilletViewModel(this.billCashInUseCaseProvider.get());
    }

    public static CashInBilletViewModelFactory create(Provider<CashInWithOnlyValueUseCase> billCashInUseCaseProvider) {
        return new CashInBilletViewModelFactory(billCashInUseCaseProvider);
    }
}
