/*
 * Dagger factory that builds ResendVerificationCodeViewModel from two providers. The static create
 * method only wraps the providers. Each call to get takes one use case from each provider and
 * constructs a new view model with them.
 */
package com.norvavik.amedigital.ui.signup.resendverificationcode;

import com.norvavik.amedigital.usecase.pincode.RequestSmsCodeUseCase;
import com.norvavik.amedigital.usecase.pincode.ResendSmsCodeUseCase;

public final class ResendVerificationCodeViewModelFactory implements dagger.internal.Factory<ResendVerificationCodeViewModel> {
   private final javax.inject.Provider<ResendSmsCodeUseCase> pinCodeBySmsUseCaseProvider;
   private final javax.inject.Provider<RequestSmsCodeUseCase> whatsappUseCaseProvider;

   public ResendVerificationCodeViewModelFactory(javax.inject.Provider<ResendSmsCodeUseCase> pinCodeBySmsUseCaseProvider, javax.inject.Provider<RequestSmsCodeUseCase> whatsappUseCaseProvider) {
      this.pinCodeBySmsUseCaseProvider = pinCodeBySmsUseCaseProvider;
      this.whatsappUseCaseProvider = whatsappUseCaseProvider;
   }

   public static ResendVerificationCodeViewModelFactory create(javax.inject.Provider<ResendSmsCodeUseCase> pinCodeBySmsUseCaseProvider, javax.inject.Provider<RequestSmsCodeUseCase> whatsappUseCaseProvider) {
      return new ResendVerificationCodeViewModelFactory(pinCodeBySmsUseCaseProvider, whatsappUseCaseProvider);
   }

   @Override
   public ResendVerificationCodeViewModel get() {
      // The argument order matches the constructor: the SMS resend use case first, then the
      // WhatsApp request use case. The types differ, so a swap would not compile.
      return new ResendVerificationCodeViewModel(this.pinCodeBySmsUseCaseProvider.get(), this.whatsappUseCaseProvider.get());
   }
}
