/*
 * Dagger factory that builds a new TripDetailViewModel on each get call and takes a
 * GetTripDetailUseCase from the provider every time. The static create method only wraps the
 * provider, and nothing is resolved until get runs.
 */
package com.norvavik.amedigital.ui.clickbus.seat;

import com.norvavik.amedigital.clickbus.usecase.GetTripDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripDetailViewModelFactory implements Factory<TripDetailViewModel> {
    private final Provider<GetTripDetailUseCase> useCaseProvider;

    public TripDetailViewModelFactory(Provider<GetTripDetailUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static TripDetailViewModelFactory create(Provider<GetTripDetailUseCase> useCaseProvider) {
        return new TripDetailViewModelFactory(useCaseProvider);
    }

    @Override
    public TripDetailViewModel get() {
        return new TripDetailViewModel(this.useCaseProvider.get());
    }
}
