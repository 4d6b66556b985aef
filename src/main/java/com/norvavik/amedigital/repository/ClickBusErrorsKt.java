/*
 * Adds session-expiry mapping to Completable and Single streams. Each overload attaches
 * onErrorResumeNext with a shared singleton mapper that turns an HTTP 403 into
 * SessionExpiredException and re-emits any other error unchanged. Successful emissions pass
 * through untouched.
 */
package com.norvavik.amedigital.repository;

import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class ClickBusErrorsKt {
   public static final Completable onClickBusError(Completable $this$onClickBusError) {
      Intrinsics.checkParameterIsNotNull($this$onClickBusError, "$this$onClickBusError");
      Completable result = $this$onClickBusError.onErrorResumeNext(ForbiddenCompletableMapper.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(result, "onErrorResumeNext {\n    …error(it)\n        }\n    }");
      return result;
   }

   public static final <T> Single<T> onClickBusError(Single<T> $this$onClickBusError) {
      Intrinsics.checkParameterIsNotNull($this$onClickBusError, "$this$onClickBusError");
      Single<T> result = $this$onClickBusError.onErrorResumeNext(ForbiddenErrorMapper.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(result, "onErrorResumeNext {\n    …error(it)\n        }\n    }");
      return result;
   }
}
