/*
 * Handles the result of loading the logged-in user. On success it runs four repository steps with
 * the user and the device, then calls onComplete. On failure it marks the user as logged out and
 * passes a mapped error to onError.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.ForterUserDevice;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.util.AmePlusState;
import com.norvavik.amedigital.util.ErrorMapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UserLoginObserver extends ResultObserver<User> {
   final ForterUserDevice device;
   final Function0 onComplete;
   final Function1 onError;
   final UserSessionRepository host;

   UserLoginObserver(UserSessionRepository host, Function1 onError, ForterUserDevice device, Function0 onComplete) {
      this.host = host;
      this.onError = onError;
      this.device = device;
      this.onComplete = onComplete;
   }

   @Override
   public void onFailure(Throwable error) {
      // stores that the user is no longer logged in
      com.orhanobut.hawk.Hawk.put("KEY_USER_LOGGED", Boolean.valueOf(false));
      // ErrorMapper converts the throwable before it reaches the caller's handler.
      this.onError.invoke(ErrorMapper.instance.toAmeException(error));
   }

   @Override
   public void onSuccess(User user) {
      // The four steps run in this order before onComplete, so the session is saved before the
      // caller continues.
      UserSessionRepository.saveUserSession(this.host, user);
      UserSessionRepository.reportCrashlyticsUser(this.host, user);
      UserSessionRepository.trackAppsFlyerUser(this.host, user);
      UserSessionRepository.initUserSession(this.host, user, this.device);
      this.onComplete.invoke();
      AmePlusState amePlusState = AmePlusState.INSTANCE;
      // The feature-toggle config is cleared only after onComplete has run.
      amePlusState.setPlusConfig((String)null);
   }
}
