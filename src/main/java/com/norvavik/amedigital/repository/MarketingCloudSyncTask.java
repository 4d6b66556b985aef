/*
 * Once the SDK is ready, checks whether an e-mail contact key is already registered. If one is, it
 * completes the emitter at once; otherwise it loads the current user and leaves registration to
 * MarketingCloudSyncObserver. The later classes end the sync through this task's emitter field.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.ext.StringUtilsKt;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.registration.RegistrationManager;

import io.reactivex.CompletableEmitter;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

final class MarketingCloudSyncTask implements MarketingCloudSdk.WhenReadyListener {
   final MarketingCloudSyncOnSubscribe parent;
   /**
    * The emitter of the subscribing Completable; a call to onComplete or onError on it ends the
    * sync.
    */
   final CompletableEmitter observer;

   @Override
   public final void ready(MarketingCloudSdk sdk) {
      Intrinsics.checkParameterIsNotNull(sdk, "sdk");
      RegistrationManager registrationManager = sdk.getRegistrationManager();
      Intrinsics.checkExpressionValueIsNotNull(registrationManager, "sdk.registrationManager");
      String contactKey = registrationManager.getContactKey();
      boolean registered;
      // A null key or one that is not an e-mail counts as unregistered.
      if(contactKey != null) {
         registered = StringUtilsKt.isEmail(contactKey);
      } else {
         registered = false;
      }

      // For example, a stored key that isEmail rejects leads to loading the user and registering
      // its e-mail again.
      if(registered) {
         this.observer.onComplete();
      } else {
         // loads the user to register its e-mail as the contact key
         Single userRequest = UserSessionRepository.access$getApiAuthUser$p(this.parent.host).getCurrentUser();
         // The request runs on the io scheduler, and its result is delivered on the Android main
         // thread, where the observer calls the SDK again.
         userRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MarketingCloudSyncObserver(this));
      }

   }

   MarketingCloudSyncTask(MarketingCloudSyncOnSubscribe parent, CompletableEmitter observer) {
      this.parent = parent;
      this.observer = observer;
   }
}
