/*
 * Holds the state of the OAuth SMS validation screen: it requests SMS codes and verifies entered
 * codes through three use cases, and exposes the outcomes as LiveData. Each request first sets
 * loading to true. The observer handed to the use case (PinCodeBySmsCallback, CheckPinCodeObserver
 * or ValidateAuthCodeObserver) later writes a ValidationField to pinCodeResult or validationResult
 * and sets loading back to false. A code check takes one of two paths, chosen by whether the Sms
 * carries a phone number.
 */
package com.norvavik.amedigital.ui.signup.oauth.smsvalidate;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCase;
import com.norvavik.amedigital.usecase.oauth.AmeOAuthSmsVerifyUseCase;
import com.norvavik.amedigital.usecase.pincode.ResendSmsCodeUseCase;
import com.norvavik.amedigital.usecase.pincode.ValidateSmsCodeUseCase;
import com.norvavik.amedigital.model.Sms;
import com.norvavik.amedigital.model.ValidationField;
import com.norvavik.amedigital.model.oauth.AmeOAuthToken;

public final class SmsValidateViewModel extends ViewModel {
   private final ResendSmsCodeUseCase pinCodeBySmsUseCase;
   private final ValidateSmsCodeUseCase checkPinCodeUseCase;
   private final AmeOAuthSmsVerifyUseCase validateAuthCodeUseCase;
   /**
    * Outcome of SMS code requests, written by PinCodeBySmsCallback and read through
    * getParamsNullMessage.
    */
   private MutableLiveData<ValidationField> pinCodeResult;
   /**
    * Outcome of code verification, written by CheckPinCodeObserver or ValidateAuthCodeObserver
    * depending on the branch taken in validateCode.
    */
   private MutableLiveData<ValidationField> validationResult;
   private final MutableLiveData<Boolean> loadingFlag;
   /**
    * Drives the loading view: set to true here before each request and back to false by whichever
    * observer receives the result.
    */
   private final MutableLiveData<Boolean> loading;

   public SmsValidateViewModel(ResendSmsCodeUseCase pinCodeBySmsUseCase, ValidateSmsCodeUseCase checkPinCodeUseCase, AmeOAuthSmsVerifyUseCase b2WAuthValidateCodeUseCase) {
      super();
      this.pinCodeBySmsUseCase = pinCodeBySmsUseCase;
      this.checkPinCodeUseCase = checkPinCodeUseCase;
      this.validateAuthCodeUseCase = b2WAuthValidateCodeUseCase;
      this.pinCodeResult = new MutableLiveData<>();
      this.validationResult = new MutableLiveData<>();
      this.loadingFlag = new MutableLiveData<>();
      this.loading = new MutableLiveData<>();
      this.loadingFlag.setValue(false);
   }

   @Override
   protected void onCleared() {
      super.onCleared();
      this.checkPinCodeUseCase.dispose();
      this.pinCodeBySmsUseCase.dispose();
   }

   /**
    * Returns pinCodeResult, the outcome of requestSmsCode, not a separate message field.
    */
   public final MutableLiveData<ValidationField> getParamsNullMessage() {
      return this.pinCodeResult;
   }

   public final MutableLiveData<ValidationField> getValidationResult() {
      return this.validationResult;
   }

   public final MutableLiveData<Boolean> getLoading() {
      return this.loading;
   }

   /**
    * The outcome comes later through PinCodeBySmsCallback, which writes the result and loading.
    */
   public final void requestSmsCode(Sms sms) {
      this.loading.setValue(true);
      this.pinCodeBySmsUseCase.execute(new PinCodeBySmsCallback(this), ResendSmsCodeUseCase.Params.Companion.create(sms));
   }

   public final void validateCode(String smsCode, Sms sms, AmeOAuthToken ameOAuthToken) {
      this.loading.setValue(true);
      // An empty phone means the code is verified through the OAuth token
      if ("".equals(sms.getPhone())) {
         // For example, an Sms whose phone is "" goes here, while any other value, null included,
         // goes to checkPinCode, because "".equals(null) is false.
         this.validateAuthCode(smsCode, ameOAuthToken);
      } else {
         this.checkPinCode(smsCode, sms);
      }

   }

   /**
    * Phone-based path: builds ValidateSmsCodeUseCase params from the code and the whole Sms.
    */
   private final void checkPinCode(String smsCode, Sms sms) {
      this.checkPinCodeUseCase.execute(new CheckPinCodeObserver(this), ValidateSmsCodeUseCase.Params.Companion.create(smsCode, sms));
   }

   /**
    * Token-based path: sends the code together with the token's access token, customer id and
    * origin.
    */
   private final void validateAuthCode(String smsCode, AmeOAuthToken token) {
      UseCase useCase = this.validateAuthCodeUseCase;
      ValidateAuthCodeObserver observer = new ValidateAuthCodeObserver(this);
      AmeOAuthSmsVerifyUseCase.Params.Companion paramsFactory = AmeOAuthSmsVerifyUseCase.Params.Companion;
      String accessToken = token.getAccessToken();
      String customerId = token.getCustomerId();
      // A null customer id or origin throws NullPointerException here, before the use case or its
      // observer is involved.
      if (customerId == null) {
         throw new NullPointerException();
      }

      String origin = token.getOrigin();
      if (origin == null) {
         throw new NullPointerException();
      }

      useCase.execute(observer, paramsFactory.create(smsCode, accessToken, customerId, origin));
   }
}
