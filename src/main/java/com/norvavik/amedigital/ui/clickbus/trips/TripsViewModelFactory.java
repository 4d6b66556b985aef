/*
 * Dagger factory that builds a new TripsViewModel on each get call and takes a SearchTripsUseCase
 * from the provider every time. create only wraps the provider, and nothing is resolved until get
 * runs.
 */
package com.norvavik.amedigital.ui.clickbus.trips;

import com.norvavik.amedigital.clickbus.usecase.SearchTripsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripsViewModelFactory implements Factory<TripsViewModel> {
    private final Provider<SearchTripsUseCase> useCaseProvider;

    public TripsViewModelFactory(Provider<SearchTripsUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static TripsViewModelFactory create(Provider<SearchTripsUseCase> useCaseProvider) {
        return new TripsViewModelFactory(useCaseProvider);
    }

    @Override
    public TripsViewModel get() {
        return new TripsViewModel(this.useCaseProvider.get());
    }
}
