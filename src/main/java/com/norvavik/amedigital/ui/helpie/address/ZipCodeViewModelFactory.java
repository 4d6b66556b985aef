package com.norvavik.amedigital.ui.helpie.address;

import com.norvavik.amedigital.usecase.address.GetAddressByZipcodeUseCase;

import f.b.d_2;
import h.a.a_2;

/**
 * Builds ZipCodeViewModel with a use case from the provider. The provider's scope decides whether
 * models share one use case.
 */
public final class ZipCodeViewModelFactory implements d_2<ZipCodeViewModel> {
    private final a_2<GetAddressByZipcodeUseCase> useCaseProvider;

    public ZipCodeViewModelFactory(a_2<GetAddressByZipcodeUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public ZipCodeViewModel get() {
        return new ZipCodeViewModel(useCaseProvider.get());
    }

    public static ZipCodeViewModelFactory create(a_2<GetAddressByZipcodeUseCase> useCaseProvider) {
        return new ZipCodeViewModelFactory(useCaseProvider);
    }

}
