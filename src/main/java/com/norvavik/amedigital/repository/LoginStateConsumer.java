/*
 * Marks the Ame Plus state as active whenever a non-null user is emitted. A null user leaves the
 * state as it was, and nothing here clears the flag.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.util.AmePlusState;

import io.reactivex.functions.Consumer;

final class LoginStateConsumer implements Consumer<User> {
   public static final LoginStateConsumer INSTANCE = new LoginStateConsumer();

   @Override
   public final void accept(User it) {
      if (it != null) {
         AmePlusState.INSTANCE.setAmePlus(true);
      }

   }

   LoginStateConsumer() {
   }
}
