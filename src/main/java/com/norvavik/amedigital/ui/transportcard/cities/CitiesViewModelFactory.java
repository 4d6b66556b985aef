/*
 * Dagger factory that builds a new CitiesViewModel on every get call, taking a GetCitiesUseCase
 * from the provider each time.
 */
package com.norvavik.amedigital.ui.transportcard.cities;

import com.norvavik.amedigital.usecase.transport.GetCitiesUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CitiesViewModelFactory implements Factory<CitiesViewModel> {
    private final Provider<GetCitiesUseCase> useCaseProvider;

    public static CitiesViewModelFactory create(Provider<GetCitiesUseCase> provider) {
        return new CitiesViewModelFactory(provider);
    }

    @Override
    public CitiesViewModel get() {
        return new CitiesViewModel(this.useCaseProvider.get());
    }

    public CitiesViewModelFactory(Provider<GetCitiesUseCase> provider) {
        this.useCaseProvider = provider;
    }
}
