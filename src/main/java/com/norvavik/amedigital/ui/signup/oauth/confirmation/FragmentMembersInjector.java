package com.norvavik.amedigital.ui.signup.oauth.confirmation;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class FragmentMembersInjector implements dagger.MembersInjector<SignUpOAuthConfirmationFragment> {
   /**
    * Writes the field directly, so messageAlert must stay visible to this class.
    */
   public static void injectMessageAlert(SignUpOAuthConfirmationFragment instance, CustomAlertDialog messageAlert) {
      instance.messageAlert = messageAlert;
   }
}
