/*
 * Runs the OAuth registration for the confirmation screen. register first publishes a loading
 * state, then runs the use case with the SMS code, the new user data and the device info.
 * RegisterCallback later replaces that state with the outcome, so each call gives observers
 * loading followed by one final state.
 */
package com.norvavik.amedigital.ui.signup.oauth.confirmation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.oauth.OAuthRegistrationUseCase;
import com.norvavik.amedigital.model.ForterUserDevice;
import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.model.oauth.NewUserByOAuth;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterViewModel extends ViewModel {
   private final OAuthRegistrationUseCase registerUseCase;
   /**
    * Created in the constructor and never reassigned, so observers attached once see the states of
    * every later call.
    */
   private MutableLiveData<Resource<Token>> resultLiveData;

   public final void register(String code, String phone, String customerId, String accessToken, String origin, ForterUserDevice forterUserDevice) {
      Intrinsics.checkParameterIsNotNull(code, "code");
      Intrinsics.checkParameterIsNotNull(phone, "phone");
      Intrinsics.checkParameterIsNotNull(customerId, "customerId");
      Intrinsics.checkParameterIsNotNull(accessToken, "accessToken");
      Intrinsics.checkParameterIsNotNull(origin, "origin");
      Intrinsics.checkParameterIsNotNull(forterUserDevice, "forterUserDevice");
      // Loading is set before execute, so it reaches observers before the outcome even when the
      // use case answers at once on the same thread.
      this.resultLiveData.setValue(Resource.ResourceFactory.loading());
      this.registerUseCase.execute(new RegisterCallback(this), new OAuthRegistrationUseCase.Params(code, new NewUserByOAuth(phone, customerId, accessToken, origin), forterUserDevice));
   }

   public final MutableLiveData<Resource<Token>> getResult() {
      return this.resultLiveData;
   }

   public RegisterViewModel(OAuthRegistrationUseCase registerWithB2WConnectUseCase) {
      super();
      Intrinsics.checkParameterIsNotNull(registerWithB2WConnectUseCase, "registerWithB2WConnectUseCase");
      this.registerUseCase = registerWithB2WConnectUseCase;
      this.resultLiveData = new MutableLiveData<>();
   }
}
