/*
 * Error mapper for Completable streams, shared through its INSTANCE. An HTTP 403 becomes
 * SessionExpiredException, and every other throwable is re-emitted as is.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.support.error.SessionExpiredException;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.HttpException;

final class ForbiddenCompletableMapper implements Function<Throwable, CompletableSource> {
   public static final ForbiddenCompletableMapper INSTANCE = new ForbiddenCompletableMapper();

   @Override
   public final CompletableSource apply(Throwable it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      CompletableSource result;
      if (it instanceof HttpException && ((HttpException)it).code() == 403) {
         // The original HttpException is dropped, so the 403's response is not available
         // downstream.
         result = Completable.error(new SessionExpiredException());
      } else {
         result = Completable.error(it);
      }

      return result;
   }

   ForbiddenCompletableMapper() {
   }
}
