/*
 * A no-argument Kotlin function object that holds a Token; invoking it wraps the token in
 * Single.just and returns Unit.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.Token;

import io.reactivex.Single;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TokenSaveAction extends Lambda implements Function0 {
   final Token token;

   @Override
   public Object invoke() {
      this.saveToken();
      return Unit.INSTANCE;
   }

   public final void saveToken() {
      Single.just(this.token);
   }

   TokenSaveAction(Token token) {
      // An arity of 0 marks the lambda as taking no arguments.
      super(0);
      this.token = token;
   }
}
