/*
 * Zips a TOTP password response with the loaded user into a UserTOTP made of the user's document
 * number and the secret. As side effects, it stores the same pair in Hawk under KEY_TOTP_SECRET
 * and updates the shared feature-toggle config.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.model.UserTOTP;
import com.norvavik.amedigital.model.UserTOTPPassword;
import com.norvavik.amedigital.util.AmePlusState;

import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;

final class TotpSecretCombiner<T1, T2, R> implements BiFunction<UserTOTPPassword, User, UserTOTP> {
   public static final TotpSecretCombiner INSTANCE = new TotpSecretCombiner();

   @Override
   public final UserTOTP apply(UserTOTPPassword password, User user) {
      Intrinsics.checkParameterIsNotNull(password, "t");
      Intrinsics.checkParameterIsNotNull(user, "t2");
      AmePlusState amePlusState = AmePlusState.INSTANCE;
      // This runs first, so the toggle list is updated even when the document number check below
      // throws.
      amePlusState.setPlusConfig(user.getFeatureToggleList());
      String documentNumber = user.getDocumentNumber();
      // A user without a document number throws a NullPointerException, and nothing is stored.
      if(documentNumber != null) {
         String secret = password.getSecret();
         // keeps the TOTP secret for later code generation
         com.orhanobut.hawk.Hawk.put("KEY_TOTP_SECRET", new UserTOTP(documentNumber, secret));
         // The document number is read again for the returned value, and a second null check
         // guards that read.
         String resultDocumentNumber = user.getDocumentNumber();
         if(resultDocumentNumber != null) {
            String resultSecret = password.getSecret();
            return new UserTOTP(resultDocumentNumber, resultSecret);
         } else {
            Intrinsics.throwNpe();
            throw null;
         }
      } else {
         Intrinsics.throwNpe();
         throw null;
      }
   }
}
