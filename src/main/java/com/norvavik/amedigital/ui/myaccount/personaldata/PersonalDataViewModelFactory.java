/*
 * Dagger factory that builds a new PersonalDataViewModel on each get call and asks the injected
 * provider for a GetUserUseCase each time; create is a static shortcut for the constructor.
 */
package com.norvavik.amedigital.ui.myaccount.personaldata;

import com.norvavik.amedigital.domain.user.GetUserUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersonalDataViewModelFactory implements Factory<PersonalDataViewModel> {
    private final Provider<GetUserUseCase> useCaseProvider;

    public PersonalDataViewModelFactory(Provider<GetUserUseCase> provider) {
        this.useCaseProvider = provider;
    }

    public static PersonalDataViewModelFactory create(Provider<GetUserUseCase> provider) {
        return new PersonalDataViewModelFactory(provider);
    }

    @Override
    public PersonalDataViewModel get() {
        return new PersonalDataViewModel(this.useCaseProvider.get());
    }
}
