/*
 * Dagger factory that builds an instructions view model. It asks the provider for the use case on
 * every get, so whether that instance is shared is decided by the provider.
 */
package com.norvavik.amedigital.ui.cabify.instructions;

import com.norvavik.amedigital.cabify.usecase.GetCabifyDetailsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CabifyInstructionsViewModelFactory implements Factory<CabifyInstructionsViewModel> {
    private final Provider<GetCabifyDetailsUseCase> useCaseProvider;

    @Override
    public CabifyInstructionsViewModel get() {
        return new CabifyInstructionsViewModel(this.useCaseProvider.get());
    }


    /**
     * Static entry point used in place of the constructor.
     */
    public static CabifyInstructionsViewModelFactory create(Provider<GetCabifyDetailsUseCase> provider) {
        return new CabifyInstructionsViewModelFactory(provider);
    }

    public CabifyInstructionsViewModelFactory(Provider<GetCabifyDetailsUseCase> provider) {
        this.useCaseProvider = provider;
    }
}
