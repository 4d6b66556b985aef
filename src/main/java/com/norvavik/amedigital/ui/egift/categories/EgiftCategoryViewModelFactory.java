/*
 * Dagger factory that builds an EgiftCategoryViewModel from a provided categories use case.
 */
package com.norvavik.amedigital.ui.egift.categories;

import com.norvavik.amedigital.domain.usecase.egift.GetEgiftCategoriesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EgiftCategoryViewModelFactory implements Factory<EgiftCategoryViewModel> {
    private final Provider<GetEgiftCategoriesUseCase> categoriesUseCaseProvider;

    public EgiftCategoryViewModelFactory(Provider<GetEgiftCategoriesUseCase> categoriesUseCaseProvider) {
        this.categoriesUseCaseProvider = categoriesUseCaseProvider;
    }

    public static EgiftCategoryViewModelFactory create(Provider<GetEgiftCategoriesUseCase> categoriesUseCaseProvider) {
        return new EgiftCategoryViewModelFactory(categoriesUseCaseProvider);
    }

    @Override
    public EgiftCategoryViewModel get() {
        // Every call creates a new view model and asks the provider again. ViewModelProviders is
        // what keeps one instance per screen.
        return new EgiftCategoryViewModel(this.categoriesUseCaseProvider.get());
    }
}
