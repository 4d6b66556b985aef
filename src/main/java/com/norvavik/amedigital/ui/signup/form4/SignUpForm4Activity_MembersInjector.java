/*
 * Dagger members injector that fills SignUpForm4Activity's messageAlert field with a
 * CustomAlertDialog from its provider.
 */
package com.norvavik.amedigital.ui.signup.form4;

import com.norvavik.amedigital.dialog.CustomAlertDialog;
import javax.inject.Provider;

import dagger.MembersInjector;

public final class SignUpForm4Activity_MembersInjector implements MembersInjector<SignUpForm4Activity> {
    private final Provider<CustomAlertDialog> messageAlertProvider;

    public SignUpForm4Activity_MembersInjector(Provider<CustomAlertDialog> messageAlertProvider) {
        this.messageAlertProvider = messageAlertProvider;
    }

    @Override
    public void injectMembers(SignUpForm4Activity instance) {
        // Each injection calls get() again, so whether every activity gets its own dialog depends
        // on how the provider is scoped.
        injectViewModel(instance, messageAlertProvider.get());
    }

    /**
     * Writes only the messageAlert field, by direct assignment, so that field must stay visible to
     * this package.
     */
    public static void injectViewModel(SignUpForm4Activity signUpForm4Activity, CustomAlertDialog customAlertDialog) {
        signUpForm4Activity.messageAlert = customAlertDialog;
    }
}
