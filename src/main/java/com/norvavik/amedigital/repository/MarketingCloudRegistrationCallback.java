/*
 * Runs once the Marketing Cloud SDK is ready. It sets the loaded user's e-mail as the registration
 * contact key, commits the edit, and then completes the emitter held by the sync task, which ends
 * the sync chain.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.User;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.registration.RegistrationManager;

import kotlin.jvm.internal.Intrinsics;

final class MarketingCloudRegistrationCallback implements MarketingCloudSdk.WhenReadyListener {
   /**
    * The emitter is reached through owner.parent.observer.
    */
   final MarketingCloudSyncObserver owner;
   final User user;

   @Override
   public final void ready(MarketingCloudSdk sdk) {
      Intrinsics.checkParameterIsNotNull(sdk, "sdk");
      RegistrationManager registrationManager = sdk.getRegistrationManager();
      Intrinsics.checkExpressionValueIsNotNull(registrationManager, "sdk.registrationManager");
      RegistrationManager.Editor editor = registrationManager.edit();
      User user = this.user;
      String email;
      if(user != null) {
         email = user.getEmail();
      } else {
         email = null;
      }

      // A null user or a missing e-mail throws a NullPointerException before onComplete is called.
      if(email != null) {
         editor.setContactKey(email);
         // The edit takes effect only through commit, and completion is signaled after it.
         editor.commit();
         this.owner.parent.observer.onComplete();
      } else {
         Intrinsics.throwNpe();
         throw null;
      }
   }

   MarketingCloudRegistrationCallback(MarketingCloudSyncObserver owner, User user) {
      this.owner = owner;
      this.user = user;
   }
}
