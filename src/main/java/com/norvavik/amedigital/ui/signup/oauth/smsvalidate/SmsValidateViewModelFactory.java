/*
 * Dagger factory that builds SmsValidateViewModel from three providers, one for each use case. The
 * static create method only wraps the providers. Each call to get takes one use case from every
 * provider and constructs a new view model with them.
 */
package com.norvavik.amedigital.ui.signup.oauth.smsvalidate;

import com.norvavik.amedigital.usecase.oauth.AmeOAuthSmsVerifyUseCase;
import com.norvavik.amedigital.usecase.pincode.ResendSmsCodeUseCase;
import com.norvavik.amedigital.usecase.pincode.ValidateSmsCodeUseCase;

public final class SmsValidateViewModelFactory implements dagger.internal.Factory<SmsValidateViewModel> {
   /**
    * The providers are kept in the same order as the SmsValidateViewModel constructor parameters:
    * resend, validate, then OAuth verify.
    */
   private final javax.inject.Provider<ResendSmsCodeUseCase> pinCodeBySmsUseCaseProvider;
   private final javax.inject.Provider<ValidateSmsCodeUseCase> checkPinCodeUseCaseProvider;
   private final javax.inject.Provider<AmeOAuthSmsVerifyUseCase> validateAuthCodeUseCaseProvider;

   public SmsValidateViewModelFactory(javax.inject.Provider<ResendSmsCodeUseCase> pinCodeBySmsUseCaseProvider, javax.inject.Provider<ValidateSmsCodeUseCase> checkPinCodeUseCaseProvider, javax.inject.Provider<AmeOAuthSmsVerifyUseCase> validateAuthCodeUseCaseProvider) {
      this.pinCodeBySmsUseCaseProvider = pinCodeBySmsUseCaseProvider;
      this.checkPinCodeUseCaseProvider = checkPinCodeUseCaseProvider;
      this.validateAuthCodeUseCaseProvider = validateAuthCodeUseCaseProvider;
   }

   public static SmsValidateViewModelFactory create(javax.inject.Provider<ResendSmsCodeUseCase> pinCodeBySmsUseCaseProvider, javax.inject.Provider<ValidateSmsCodeUseCase> checkPinCodeUseCaseProvider, javax.inject.Provider<AmeOAuthSmsVerifyUseCase> validateAuthCodeUseCaseProvider) {
      return new SmsValidateViewModelFactory(pinCodeBySmsUseCaseProvider, checkPinCodeUseCaseProvider, validateAuthCodeUseCaseProvider);
   }

   @Override
   public SmsValidateViewModel get() {
      // Each argument has a different type, so swapping two providers fails to compile instead of
      // silently mixing up the use cases.
      return new SmsValidateViewModel(this.pinCodeBySmsUseCaseProvider.get(), this.checkPinCodeUseCaseProvider.get(), this.validateAuthCodeUseCaseProvider.get());
   }
}
