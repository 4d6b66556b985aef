/*
 * Dagger members injector for SignUpForm1Activity that fills its messageAlert field with a
 * CustomAlertDialog from the provider. injectMembers calls the static injectMessageAlert, which
 * writes the field directly, so the field must stay accessible within the package.
 */
package com.norvavik.amedigital.ui.signup.form1;

import com.norvavik.amedigital.dialog.CustomAlertDialog;
import javax.inject.Provider;

import dagger.MembersInjector;

public final class SignUpForm1MembersInjector implements MembersInjector<SignUpForm1Activity> {
    private final Provider<CustomAlertDialog> messageAlertProvider;

    public SignUpForm1MembersInjector(Provider<CustomAlertDialog> messageAlertProvider) {
        this.messageAlertProvider = messageAlertProvider;
    }

    @Override
    public void injectMembers(SignUpForm1Activity instance) {
        // provider.get() is called on each injection; whether that yields a new dialog depends on
        // the binding's scope.
        injectMessageAlert(instance, messageAlertProvider.get());
    }

    public static void injectMessageAlert(SignUpForm1Activity signUpForm1Activity, CustomAlertDialog customAlertDialog) {
        signUpForm1Activity.messageAlert = customAlertDialog;
    }
}
