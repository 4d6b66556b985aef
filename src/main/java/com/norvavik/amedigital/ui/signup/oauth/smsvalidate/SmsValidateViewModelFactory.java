package com.norvavik.amedigital.ui.signup.oauth.smsvalidate;

import com.norvavik.amedigital.usecase.oauth.AmeOAuthSmsVerifyUseCase;
import com.norvavik.amedigital.usecase.pincode.ResendSmsCodeUseCase;
import com.norvavik.amedigital.usecase.pincode.ValidateSmsCodeUseCase;

/**
 * Builds the view model from three providers. Each get() makes a new instance and asks every
 * provider again.
 */
public final class SmsValidateViewModelFactory implements f.b.d_2<SmsValidateViewModel> {
   private final h.a.a_2<ResendSmsCodeUseCase> pinCodeBySmsUseCaseProvider;
   private final h.a.a_2<ValidateSmsCodeUseCase> checkPinCodeUseCaseProvider;
   private final h.a.a_2<AmeOAuthSmsVerifyUseCase> validateAuthCodeUseCaseProvider;

   public SmsValidateViewModelFactory(h.a.a_2<ResendSmsCodeUseCase> pinCodeBySmsUseCaseProvider, h.a.a_2<ValidateSmsCodeUseCase> checkPinCodeUseCaseProvider, h.a.a_2<AmeOAuthSmsVerifyUseCase> validateAuthCodeUseCaseProvider) {
      this.pinCodeBySmsUseCaseProvider = pinCodeBySmsUseCaseProvider;
      this.checkPinCodeUseCaseProvider = checkPinCodeUseCaseProvider;
      this.validateAuthCodeUseCaseProvider = validateAuthCodeUseCaseProvider;
   }

   public static SmsValidateViewModelFactory create(h.a.a_2<ResendSmsCodeUseCase> pinCodeBySmsUseCaseProvider, h.a.a_2<ValidateSmsCodeUseCase> checkPinCodeUseCaseProvider, h.a.a_2<AmeOAuthSmsVerifyUseCase> validateAuthCodeUseCaseProvider) {
      return new SmsValidateViewModelFactory(pinCodeBySmsUseCaseProvider, checkPinCodeUseCaseProvider, validateAuthCodeUseCaseProvider);
   }

   @Override
   public SmsValidateViewModel get() {
      // The order of the arguments must match the view model's constructor: resend, validate, then
      // OAuth verify.
      return new SmsValidateViewModel(this.pinCodeBySmsUseCaseProvider.get(), this.checkPinCodeUseCaseProvider.get(), this.validateAuthCodeUseCaseProvider.get());
   }
}
