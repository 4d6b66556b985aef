/*
 * Starts the Marketing Cloud sync when a Completable is subscribed. It asks the SDK for a ready
 * instance and hands the emitter to MarketingCloudSyncTask, which completes or fails it later.
 */
package com.norvavik.amedigital.repository;

import com.salesforce.marketingcloud.MarketingCloudSdk;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

final class MarketingCloudSyncOnSubscribe implements CompletableOnSubscribe {
   /**
    * host gives the task access to the repository's user API.
    */
   final UserSessionRepository host;

   @Override
   public final void subscribe(CompletableEmitter emitter) {
      Intrinsics.checkParameterIsNotNull(emitter, "it");
      MarketingCloudSdk.requestSdk(new MarketingCloudSyncTask(this, emitter));
   }

   MarketingCloudSyncOnSubscribe(UserSessionRepository host) {
      this.host = host;
   }
}
