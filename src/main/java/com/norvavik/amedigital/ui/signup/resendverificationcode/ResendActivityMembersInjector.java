package com.norvavik.amedigital.ui.signup.resendverificationcode;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

/**
 * Fills the activity's dialog field directly, without calling any setter.
 */
public final class ResendActivityMembersInjector implements dagger.MembersInjector<ResendVerificationCodeActivity> {
   public static void injectDialogHelper(ResendVerificationCodeActivity activity, CustomAlertDialog messageAlert) {
      activity.messageAlert = messageAlert;
   }
}
