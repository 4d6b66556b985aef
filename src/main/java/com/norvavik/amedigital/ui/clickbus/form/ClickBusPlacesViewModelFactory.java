/*
 * Dagger factory that builds a ClickBusPlacesViewModel from a SearchPlacesUseCase taken from the
 * provider on every get call.
 */
package com.norvavik.amedigital.ui.clickbus.form;

import com.norvavik.amedigital.clickbus.usecase.SearchPlacesUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClickBusPlacesViewModelFactory implements Factory<ClickBusPlacesViewModel> {
    private final Provider<SearchPlacesUseCase> useCaseProvider;

    public static ClickBusPlacesViewModelFactory create(Provider<SearchPlacesUseCase> useCaseProvider) {
        return new ClickBusPlacesViewModelFactory(useCaseProvider);
    }

    @Override
    public ClickBusPlacesViewModel get() {
        // A new ViewModel is built on every call, since this factory keeps no instance of its own.
        return new ClickBusPlacesViewModel(this.useCaseProvider.get());
    }

    public ClickBusPlacesViewModelFactory(Provider<SearchPlacesUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }
}
