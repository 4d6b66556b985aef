/*
 * Success action that TokenCallback hands to checkUserLogged. When invoked, it passes the token
 * response body to that callback's onSuccess. The body is read at invocation time from the
 * response captured at construction.
 */
package com.norvavik.amedigital.repository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import retrofit2.Response;

final class SaveTokenAction extends Lambda implements Function0 {
   final TokenCallback callback;
   final Response response;

   public final void saveToken() {
      Function1 onSuccess = this.callback.onSuccess;
      onSuccess.invoke(this.response.body());
   }

   @Override
   public Object invoke() {
      this.saveToken();
      return Unit.INSTANCE;
   }

   SaveTokenAction(TokenCallback callback, Response response) {
      super(0);
      this.callback = callback;
      this.response = response;
   }
}
