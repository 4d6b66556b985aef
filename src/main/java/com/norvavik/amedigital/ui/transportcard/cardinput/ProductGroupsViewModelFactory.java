/*
 * Dagger factory that builds a new TransportDataUserViewModel on every get call, pulling a
 * GetProductGroupsUseCase from the provider each time.
 */
package com.norvavik.amedigital.ui.transportcard.cardinput;

import com.norvavik.amedigital.usecase.transport.GetProductGroupsUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductGroupsViewModelFactory implements Factory<TransportDataUserViewModel> {
    private final Provider<GetProductGroupsUseCase> useCaseProvider;

    /**
     * Static creation entry point that does the same as the public constructor.
     */
    public static ProductGroupsViewModelFactory create(Provider<GetProductGroupsUseCase> provider) {
        return new ProductGroupsViewModelFactory(provider);
    }

    @Override
    public TransportDataUserViewModel get() {
        return new TransportDataUserViewModel(this.useCaseProvider.get());
    }

    public ProductGroupsViewModelFactory(Provider<GetProductGroupsUseCase> provider) {
        this.useCaseProvider = provider;
    }

}
