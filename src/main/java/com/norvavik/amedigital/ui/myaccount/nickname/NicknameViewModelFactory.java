/*
 * Dagger factory that builds a NicknameViewModel on each get(), taking the use case from its
 * provider at that moment.
 */
package com.norvavik.amedigital.ui.myaccount.nickname;

import com.norvavik.amedigital.seller.UpdateNicknameUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NicknameViewModelFactory implements Factory<NicknameViewModel> {
    private final Provider<UpdateNicknameUseCase> updateNicknameUseCaseProvider;

    public NicknameViewModelFactory(Provider<UpdateNicknameUseCase> updateNicknameUseCaseProvider) {
        this.updateNicknameUseCaseProvider = updateNicknameUseCaseProvider;
    }

    public static NicknameViewModelFactory create(Provider<UpdateNicknameUseCase> updateNicknameUseCaseProvider) {
        return new NicknameViewModelFactory(updateNicknameUseCaseProvider);
    }

    @Override
    public NicknameViewModel get() {
        // Each call makes a new ViewModel. Whether two of them share a use case depends on how the
        // provider is bound.
        return new NicknameViewModel(this.updateNicknameUseCaseProvider.get());
    }
}
