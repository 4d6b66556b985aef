/*
 * Dagger factory that creates a new StatementDetailViewModel on each get(), passing it a
 * GetTransactionUseCase drawn from the provider at that moment; create is a static shortcut for
 * the constructor.
 */
package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.c.d.wallet.GetTransactionUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A provider of the {@link StatementDetailViewModel} with parameters
 */
public final class StatementDetailViewModelFactory implements Factory<StatementDetailViewModel> {
    private final Provider<GetTransactionUseCase> provider;

    public StatementDetailViewModelFactory(Provider<GetTransactionUseCase> provider) {
        this.provider = provider;
    }

    public static StatementDetailViewModelFactory create(Provider<GetTransactionUseCase> provider) {
        return new StatementDetailViewModelFactory(provider);
    }

    @Override
    public StatementDetailViewModel get() {
        // Makes one provider call per view model.
        return new StatementDetailViewModel(this.provider.get());
    }

}
