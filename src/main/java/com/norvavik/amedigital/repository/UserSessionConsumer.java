/*
 * For each emitted user, runs the user manager's session steps in a fixed order. It saves the
 * session, then calls reportCrashlyticsUser and trackAppsFlyerUser with the same user, and finally
 * resets the Ame Plus plan configuration to null.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.util.AmePlusState;

import io.reactivex.functions.Consumer;

final class UserSessionConsumer implements Consumer<User> {
   final UserSessionRepository userManager;

   @Override
   public final void accept(User it) {
      UserSessionRepository.saveUserSession(this.userManager, it);
      UserSessionRepository.reportCrashlyticsUser(this.userManager, it);
      UserSessionRepository.trackAppsFlyerUser(this.userManager, it);
      AmePlusState.INSTANCE.setPlusConfig((String)null);
   }

   UserSessionConsumer(UserSessionRepository userManager) {
      this.userManager = userManager;
   }
}
