/*
 * Receives the outcome of the WhatsApp send started by
 * ResendVerificationCodeViewModel.sendWhatsappCode and writes it to pinCodeResult as a
 * ValidationField. Every handler then sets loading back to false.
 */
package com.norvavik.amedigital.ui.signup.resendverificationcode;

import com.norvavik.amedigital.domain.base.ErrorObserver;
import com.norvavik.amedigital.util.ErrorMapper;
import com.norvavik.amedigital.model.ValidationField;

public final class WhatsappSendCallback extends ErrorObserver {
   final ResendVerificationCodeViewModel viewModel;

   WhatsappSendCallback(ResendVerificationCodeViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onCompletion() {
      this.viewModel.getPinCodeResult().setValue(new ValidationField(true, "Você já vai receber o código pelo Whatsapp."));
      this.viewModel.getLoading().setValue(false);
   }

   @Override
   public void onConnectionError() {
      this.viewModel.getPinCodeResult().setValue(new ValidationField(false, "Sem conex\u00e3o com a internet"));
      this.viewModel.getLoading().setValue(false);
   }

   @Override
   public void onFailure(Throwable error) {
      // Unlike SmsSendCallback, a failure first goes through ErrorMapper.toAmeException, so the
      // shown text comes from the mapped exception rather than the raw throwable.
      this.viewModel.getPinCodeResult().setValue(new ValidationField(false, ErrorMapper.instance.toAmeException(error).getMessage()));
      this.viewModel.getLoading().setValue(false);
   }
}
