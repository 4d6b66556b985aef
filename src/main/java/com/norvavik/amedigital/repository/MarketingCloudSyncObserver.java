/*
 * Receives the current user loaded by the sync task. On success it waits for the SDK again and
 * registers the user's e-mail; on failure it fails the task's emitter with the same error.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.User;
import com.salesforce.marketingcloud.MarketingCloudSdk;

import io.reactivex.CompletableEmitter;
import kotlin.jvm.internal.Intrinsics;

public final class MarketingCloudSyncObserver extends ResultObserver<User> {
   final MarketingCloudSyncTask parent;

   MarketingCloudSyncObserver(MarketingCloudSyncTask parent) {
      this.parent = parent;
   }

   @Override
   public void onFailure(Throwable error) {
      CompletableEmitter observer = this.parent.observer;
      // A null error throws a NullPointerException instead of signaling the emitter.
      if(error != null) {
         observer.onError(error);
      } else {
         Intrinsics.throwNpe();
         throw null;
      }
   }

   @Override
   public void onSuccess(User user) {
      MarketingCloudSdk.requestSdk(new MarketingCloudRegistrationCallback(this, user));
   }
}
