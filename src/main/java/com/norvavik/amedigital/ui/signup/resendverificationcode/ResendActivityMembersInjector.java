/*
 * Dagger members injector that sets the messageAlert field of ResendVerificationCodeActivity to a
 * CustomAlertDialog taken from its provider.
 */
package com.norvavik.amedigital.ui.signup.resendverificationcode;

import com.norvavik.amedigital.dialog.CustomAlertDialog;
import javax.inject.Provider;

public final class ResendActivityMembersInjector implements dagger.MembersInjector<ResendVerificationCodeActivity> {
    private final Provider<CustomAlertDialog> messageAlertProvider;

    public ResendActivityMembersInjector(Provider<CustomAlertDialog> messageAlertProvider) {
        this.messageAlertProvider = messageAlertProvider;
    }

    @Override
    public void injectMembers(ResendVerificationCodeActivity instance) {
        // Asks the provider for a dialog on each injection; the static helper does the field
        // write, so it can also be called on its own.
        injectDialogHelper(instance, messageAlertProvider.get());
    }

   public static void injectDialogHelper(ResendVerificationCodeActivity activity, CustomAlertDialog messageAlert) {
      activity.messageAlert = messageAlert;
   }
}
