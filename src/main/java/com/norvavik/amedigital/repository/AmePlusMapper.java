/*
 * Turns a user into a one-item Single holding its plus flag, for use in a flatMap step. The
 * untyped apply casts its argument to User and delegates to the typed one.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.User;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class AmePlusMapper<T, R> implements Function {
   public static final AmePlusMapper INSTANCE = new AmePlusMapper();

   public final Single<Boolean> apply(User user) {
      Intrinsics.checkParameterIsNotNull(user, "user");
      return Single.just(Boolean.valueOf(user.isAmePlus()));
   }

   @Override
   public Object apply(Object user) {
      return this.apply((User)user);
   }
}
