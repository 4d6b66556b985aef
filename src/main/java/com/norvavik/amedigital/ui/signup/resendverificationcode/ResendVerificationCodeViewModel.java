/*
 * Holds the state of the resend screen: it sends a verification code by SMS or by WhatsApp through
 * two use cases and exposes one shared result and a loading flag. Each send sets loading to true.
 * Its callback (SmsSendCallback or WhatsappSendCallback) then writes a ValidationField to
 * pinCodeResult and sets loading back to false.
 */
package com.norvavik.amedigital.ui.signup.resendverificationcode;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.pincode.RequestSmsCodeUseCase;
import com.norvavik.amedigital.usecase.pincode.ResendSmsCodeUseCase;
import com.norvavik.amedigital.model.Sms;
import com.norvavik.amedigital.model.ValidationField;

public final class ResendVerificationCodeViewModel extends ViewModel {
   private final ResendSmsCodeUseCase pinCodeBySmsUseCase;
   private final RequestSmsCodeUseCase whatsappUseCase;
   /**
    * Shared by both channels, so the latest send's outcome replaces the previous one.
    */
   private MutableLiveData<ValidationField> pinCodeResult;
   private final MutableLiveData<Boolean> loading;

   public ResendVerificationCodeViewModel(ResendSmsCodeUseCase pinCodeBySmsUseCase, RequestSmsCodeUseCase whatsappUseCase) {
      super();
      this.pinCodeBySmsUseCase = pinCodeBySmsUseCase;
      this.whatsappUseCase = whatsappUseCase;
      this.pinCodeResult = new MutableLiveData<>();
      // loading starts with no value, so its observers are not called until the first send.
      this.loading = new MutableLiveData<>();
   }

   @Override
   protected void onCleared() {
      super.onCleared();
      this.whatsappUseCase.dispose();
      this.pinCodeBySmsUseCase.dispose();
   }

   public final MutableLiveData<ValidationField> getPinCodeResult() {
      return this.pinCodeResult;
   }

   public final MutableLiveData<Boolean> getLoading() {
      return this.loading;
   }

   public final void sendWhatsappCode(Sms sms) {
      this.loading.setValue(true);
      this.whatsappUseCase.execute(new WhatsappSendCallback(this), RequestSmsCodeUseCase.Params.Companion.create(sms));
   }

   public final void sendSmsCode(Sms sms) {
      this.loading.setValue(true);
      // Builds the params with the constructor directly, while sendWhatsappCode uses the Companion
      // create method.
      this.pinCodeBySmsUseCase.execute(new SmsSendCallback(this), new ResendSmsCodeUseCase.Params(sms));
   }
}
