/*
 * The Single counterpart of ForbiddenCompletableMapper, shared through INSTANCE. An HTTP 403
 * becomes SessionExpiredException, other errors are re-emitted unchanged, and no value is ever
 * produced.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.support.error.SessionExpiredException;

import io.reactivex.SingleSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.HttpException;

final class ForbiddenErrorMapper<T, R> implements Function<Throwable, SingleSource<? extends T>> {
   public static final ForbiddenErrorMapper INSTANCE = new ForbiddenErrorMapper<>();

   @Override
   public final SingleSource<? extends T> apply(Throwable it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      SingleSource<? extends T> result;
      // Only an HttpException carries a status code. Other errors take the else branch; for
      // example, a 500 response or an IOException passes through as is.
      if (it instanceof HttpException && ((HttpException)it).code() == 403) {
         result = Single.error(new SessionExpiredException());
      } else {
         result = Single.error(it);
      }

      return result;
   }

   ForbiddenErrorMapper() {
   }
}
