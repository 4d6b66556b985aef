/*
 * A Dagger members injector that sets the confirmation fragment's messageAlert field from the
 * provider on each injectMembers call.
 */
package com.norvavik.amedigital.ui.signup.oauth.confirmation;

import com.norvavik.amedigital.dialog.CustomAlertDialog;
import javax.inject.Provider;

public final class FragmentMembersInjector implements dagger.MembersInjector<SignUpOAuthConfirmationFragment> {
    private final Provider<CustomAlertDialog> messageAlertProvider;

    public FragmentMembersInjector(Provider<CustomAlertDialog> messageAlertProvider) {
        this.messageAlertProvider = messageAlertProvider;
    }

    @Override
    public void injectMembers(SignUpOAuthConfirmationFragment instance) {
        injectMessageAlert(instance, messageAlertProvider.get());
    }

   /**
    * Writes the field directly, so messageAlert must stay visible within this package.
    */
   public static void injectMessageAlert(SignUpOAuthConfirmationFragment instance, CustomAlertDialog messageAlert) {
      instance.messageAlert = messageAlert;
   }
}
