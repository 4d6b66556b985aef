/*
 * Dagger members injector that sets the messageAlert field of SignUpOAuthSMSValidateActivity to a
 * CustomAlertDialog taken from its provider.
 */
package com.norvavik.amedigital.ui.signup.oauth.smsvalidate;

import com.norvavik.amedigital.dialog.CustomAlertDialog;
import javax.inject.Provider;

public final class SmsValidateActivityMembersInjector implements dagger.MembersInjector<SignUpOAuthSMSValidateActivity> {
    private final Provider<CustomAlertDialog> messageAlertProvider;

    public SmsValidateActivityMembersInjector(Provider<CustomAlertDialog> messageAlertProvider) {
        this.messageAlertProvider = messageAlertProvider;
    }

    @Override
    public void injectMembers(SignUpOAuthSMSValidateActivity instance) {
        // Asks the provider for a dialog on each injection; the static helper does the field
        // write, so it can also be called on its own.
        injectDialogHelper(instance, messageAlertProvider.get());
    }

   public static void injectDialogHelper(SignUpOAuthSMSValidateActivity activity, CustomAlertDialog messageAlert) {
      activity.messageAlert = messageAlert;
   }
}
