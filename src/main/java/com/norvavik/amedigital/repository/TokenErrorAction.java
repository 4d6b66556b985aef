/*
 * Failure action that TokenCallback hands to checkUserLogged. It wraps the received Throwable as
 * the cause of an AmeException with no code and passes that to the callback's onError. The
 * argument is cast, so a value that is not a Throwable throws ClassCastException.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.AmeException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TokenErrorAction extends Lambda implements Function1 {
   final TokenCallback callback;

   public final void reportError(final Throwable error) {
      this.callback.onError.invoke(new AmeException(null, null, null, error));
   }

   @Override
   public Object invoke(Object value) {
      this.reportError((Throwable)value);
      return Unit.INSTANCE;
   }

   TokenErrorAction(TokenCallback callback) {
      super(1);
      this.callback = callback;
   }
}
