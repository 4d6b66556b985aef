/*
 * Copies the plus flag and the feature-toggle list from a loaded user into the shared AmePlusState
 * singleton, as a side-effect consumer in a reactive chain.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.util.AmePlusState;

import io.reactivex.functions.Consumer;

final class AmePlusConsumer<T> implements Consumer<User> {
   public static final AmePlusConsumer INSTANCE = new AmePlusConsumer();

   @Override
   public final void accept(User user) {
      AmePlusState amePlusState = AmePlusState.INSTANCE;
      Boolean amePlus;
      // A null user sets both values to null, so earlier values are cleared rather than kept.
      if(user != null) {
         amePlus = Boolean.valueOf(user.isAmePlus());
      } else {
         amePlus = null;
      }

      amePlusState.setAmePlus(amePlus);
      amePlusState = AmePlusState.INSTANCE;
      String featureToggleList;
      if(user != null) {
         featureToggleList = user.getFeatureToggleList();
      } else {
         featureToggleList = null;
      }

      amePlusState.setPlusConfig(featureToggleList);
   }
}
