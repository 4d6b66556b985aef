/*
 * Dagger members injector that sets the resend activity's alert-dialog field, asking the provider
 * for a value each time injectMembers runs.
 */
package com.norvavik.amedigital.ui.signup.oauth.resendverificationcode;

import com.norvavik.amedigital.dialog.CustomAlertDialog;
import javax.inject.Provider;

import dagger.MembersInjector;

public final class ResendActivityInjector implements MembersInjector<SignUpOAuthResendVerificationCodeActivity> {
    private final Provider<CustomAlertDialog> messageAlertProvider;

    public ResendActivityInjector(Provider<CustomAlertDialog> messageAlertProvider) {
        this.messageAlertProvider = messageAlertProvider;
    }

    @Override
    public void injectMembers(SignUpOAuthResendVerificationCodeActivity instance) {
        injectDialogHelper(instance, messageAlertProvider.get());
    }

    /**
     * Public and static, so it can also be called with an instance and dialog obtained elsewhere;
     * it writes the field without a null check.
     */
    public static void injectDialogHelper(SignUpOAuthResendVerificationCodeActivity activity, CustomAlertDialog messageAlert) {
        activity.messageAlert = messageAlert;
    }
}
