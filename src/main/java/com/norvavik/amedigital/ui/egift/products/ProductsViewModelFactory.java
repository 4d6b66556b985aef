/*
 * Dagger factory for ProductsViewModel. Each get call builds a new view model from the use case
 * supplied by the provider, and create is a static shortcut to the constructor.
 */
package com.norvavik.amedigital.ui.egift.products;

import com.norvavik.amedigital.domain.usecase.egift.GetEgiftProductListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsViewModelFactory implements Factory<ProductsViewModel> {
    private final Provider<GetEgiftProductListUseCase> useCaseProvider;

    public ProductsViewModelFactory(Provider<GetEgiftProductListUseCase> provider) {
        this.useCaseProvider = provider;
    }

    public static ProductsViewModelFactory create(Provider<GetEgiftProductListUseCase> provider) {
        return new ProductsViewModelFactory(provider);
    }

    @Override
    public ProductsViewModel get() {
        // The provider is queried on every get, so how many use case instances exist depends on
        // its Dagger binding.
        return new ProductsViewModel((GetEgiftProductListUseCase) this.useCaseProvider.get());
    }
}
