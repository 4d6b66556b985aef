/*
 * Turns a portal login response into a Completable. It completes when the result's access token
 * equals the literal success_created, and otherwise fails with an Exception carrying a fixed
 * login-failure message.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.response.LoginPortalResponse;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class LoginResultMapper<T, R> implements Function<LoginPortalResponse, CompletableSource> {
   public static final LoginResultMapper INSTANCE = new LoginResultMapper();

   @Override
   public final CompletableSource apply(LoginPortalResponse response) {
      Intrinsics.checkParameterIsNotNull(response, "response");
      // If getResult() returns null, this line throws a NullPointerException instead of producing
      // the error Completable.
      Object accessToken = response.getResult().getAccessToken();
      CompletableSource result;
      if(Intrinsics.areEqual(accessToken, "success_created")) {
         result = Completable.complete();
      } else {
         result = Completable.error(new Exception("N\u00e3o foi poss\u00edvel realizar o login"));
      }

      return result;
   }
}
