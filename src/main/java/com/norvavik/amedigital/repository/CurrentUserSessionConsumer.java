/*
 * An RxJava Consumer that applies a fetched User to local state. It calls UserSessionRepository's
 * static helpers with its host and the user, and sets AmePlusState's plus config from the user's
 * feature toggle list.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.util.AmePlusState;

import io.reactivex.functions.Consumer;

/**
 * Refreshes local state from a fetched user.
 */
final class CurrentUserSessionConsumer<T> implements Consumer<User> {
   /**
    * The repository that every helper call is made against, set once at construction.
    */
   final UserSessionRepository host;

   @Override
   public final void accept(User user) {
      // Runs in order: session, crash reporting, tracking, plus config, merchant account. A null
      // user clears the plus config, and the helpers still receive null.
      UserSessionRepository.saveUserSession(this.host, user);
      UserSessionRepository.reportCrashlyticsUser(this.host, user);
      UserSessionRepository.trackAppsFlyerUser(this.host, user);
      // The plus config goes to the shared AmePlusState.INSTANCE, not to the host.
      AmePlusState amePlusState = AmePlusState.INSTANCE;
      String featureToggleList;
      if(user != null) {
         featureToggleList = user.getFeatureToggleList();
      } else {
         featureToggleList = null;
      }

      amePlusState.setPlusConfig(featureToggleList);
      UserSessionRepository.setMerchantAccountId(this.host, user);
   }

   CurrentUserSessionConsumer(UserSessionRepository host) {
      this.host = host;
   }
}
