package com.norvavik.amedigital.ui.signup.oauth.smsvalidate;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

/**
 * Fills the activity's dialog field directly, without calling any setter.
 */
public final class SmsValidateActivityMembersInjector implements dagger.MembersInjector<SignUpOAuthSMSValidateActivity> {
   public static void injectDialogHelper(SignUpOAuthSMSValidateActivity activity, CustomAlertDialog messageAlert) {
      activity.messageAlert = messageAlert;
   }
}
