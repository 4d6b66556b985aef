/*
 * Dagger members injector that fills PhoneFormFragment's alert-dialog field with a value taken
 * from a provider.
 */
package com.norvavik.amedigital.ui.signup.oauth.data;

import com.norvavik.amedigital.dialog.CustomAlertDialog;
import javax.inject.Provider;

import dagger.MembersInjector;

public final class CellActivityInjector implements MembersInjector<PhoneFormFragment> {
    private final Provider<CustomAlertDialog> messageAlertProvider;

    public CellActivityInjector(Provider<CustomAlertDialog> messageAlertProvider) {
        this.messageAlertProvider = messageAlertProvider;
    }

    @Override
    public void injectMembers(PhoneFormFragment instance) {
        // The provider is asked on every injectMembers call, not at construction, so each
        // injection gets whatever instance the provider yields then.
        injectDependency(instance, messageAlertProvider.get());
    }

    public static void injectDependency(PhoneFormFragment instance, CustomAlertDialog messageAlert) {
        instance.messageAlert = messageAlert;
    }
}
