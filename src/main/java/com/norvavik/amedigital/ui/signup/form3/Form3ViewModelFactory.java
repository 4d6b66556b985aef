/*
 * Dagger factory that builds a Form3ViewModel from its two use-case providers. Each get() creates
 * a new view model and asks both providers for a value. create is a static shortcut for the
 * constructor.
 */
package com.norvavik.amedigital.ui.signup.form3;

import com.norvavik.amedigital.usecase.pincode.ResendSmsCodeUseCase;
import com.norvavik.amedigital.usecase.pincode.ValidateSmsCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Form3ViewModelFactory implements Factory<Form3ViewModel> {
    private final Provider<ValidateSmsCodeUseCase> checkPinCodeUseCaseProvider;
    private final Provider<ResendSmsCodeUseCase> pinCodeBySmsUseCaseProvider;

    public Form3ViewModelFactory(Provider<ResendSmsCodeUseCase> pinCodeBySmsUseCaseProvider, Provider<ValidateSmsCodeUseCase> checkPinCodeUseCaseProvider) {
        this.pinCodeBySmsUseCaseProvider = pinCodeBySmsUseCaseProvider;
        this.checkPinCodeUseCaseProvider = checkPinCodeUseCaseProvider;
    }

    public static Form3ViewModelFactory create(Provider<ResendSmsCodeUseCase> pinCodeBySmsUseCaseProvider, Provider<ValidateSmsCodeUseCase> checkPinCodeUseCaseProvider) {
        return new Form3ViewModelFactory(pinCodeBySmsUseCaseProvider, checkPinCodeUseCaseProvider);
    }

    @Override
    public Form3ViewModel get() {
        // The argument order matches Form3ViewModel's constructor, with the resend use case first
        // and the validate use case second; the two types differ, so swapping them would not
        // compile.
        return new Form3ViewModel(this.pinCodeBySmsUseCaseProvider.get(), this.checkPinCodeUseCaseProvider.get());
    }
}
