/*
 * Maps a user to whether its e-mail is checked, returned as a boxed Boolean for a map step.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.User;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class CheckedEmailMapper<T, R> implements Function<T, R> {
   public static final CheckedEmailMapper INSTANCE = new CheckedEmailMapper();

   public final boolean isEmailChecked(User user) {
      Intrinsics.checkParameterIsNotNull(user, "user");
      Boolean checkedEmail = user.getCheckedEmail();
      boolean emailChecked;
      // A missing flag counts as not checked, so a user whose getCheckedEmail() returns null maps
      // to false.
      if(checkedEmail != null) {
         emailChecked = checkedEmail.booleanValue();
      } else {
         emailChecked = false;
      }

      return emailChecked;
   }

   @Override
   public Object apply(Object user) {
      return this.isEmailChecked((User)user);
   }
}
