package com.norvavik.amedigital.ui.signup.resendverificationcode;

import com.norvavik.amedigital.usecase.pincode.RequestSmsCodeUseCase;
import com.norvavik.amedigital.usecase.pincode.ResendSmsCodeUseCase;

/**
 * Builds the view model from two providers. Each get() makes a new instance and asks both
 * providers again.
 */
public final class ResendVerificationCodeViewModelFactory implements f.b.d_2<ResendVerificationCodeViewModel> {
   private final h.a.a_2<ResendSmsCodeUseCase> pinCodeBySmsUseCaseProvider;
   private final h.a.a_2<RequestSmsCodeUseCase> whatsappUseCaseProvider;

   public ResendVerificationCodeViewModelFactory(h.a.a_2<ResendSmsCodeUseCase> pinCodeBySmsUseCaseProvider, h.a.a_2<RequestSmsCodeUseCase> whatsappUseCaseProvider) {
      this.pinCodeBySmsUseCaseProvider = pinCodeBySmsUseCaseProvider;
      this.whatsappUseCaseProvider = whatsappUseCaseProvider;
   }

   public static ResendVerificationCodeViewModelFactory create(h.a.a_2<ResendSmsCodeUseCase> pinCodeBySmsUseCaseProvider, h.a.a_2<RequestSmsCodeUseCase> whatsappUseCaseProvider) {
      return new ResendVerificationCodeViewModelFactory(pinCodeBySmsUseCaseProvider, whatsappUseCaseProvider);
   }

   @Override
   public ResendVerificationCodeViewModel get() {
      // The order of the arguments must match the view model's constructor: SMS resend first,
      // WhatsApp second.
      return new ResendVerificationCodeViewModel(this.pinCodeBySmsUseCaseProvider.get(), this.whatsappUseCaseProvider.get());
   }
}
