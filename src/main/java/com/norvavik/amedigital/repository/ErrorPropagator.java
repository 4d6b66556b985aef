/*
 * A one-argument Kotlin function object that takes a Throwable, wraps it with Single.error and
 * returns Unit.
 */
package com.norvavik.amedigital.repository;

import io.reactivex.Single;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorPropagator extends Lambda implements Function1 {
   public static final ErrorPropagator INSTANCE = new ErrorPropagator();

   @Override
   public Object invoke(Object error) {
      this.propagateError((Throwable)error);
      return Unit.INSTANCE;
   }

   public final void propagateError(Throwable error) {
      Single.error(error);
   }

   /**
    * An arity of 1 tells the Kotlin runtime that this lambda takes one argument.
    */
   ErrorPropagator() {
      super(1);
   }
}
