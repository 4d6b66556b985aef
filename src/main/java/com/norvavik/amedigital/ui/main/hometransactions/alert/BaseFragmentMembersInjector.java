/*
 * Dagger members injector that fills the messageAlert field of a HomeMessageAlertFragment with a
 * CustomAlertDialog taken from the provider.
 */
package com.norvavik.amedigital.ui.main.hometransactions.alert;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.jetbrains.annotations.NotNull;

public final class BaseFragmentMembersInjector implements MembersInjector<HomeMessageAlertFragment> {
    private final Provider<CustomAlertDialog> messageAlertProvider;

    public BaseFragmentMembersInjector(Provider<CustomAlertDialog> messageAlertProvider) {
        this.messageAlertProvider = messageAlertProvider;
    }

    @Override
    public void injectMembers(HomeMessageAlertFragment instance) {
        // A dialog is requested from the provider on every injection, so whether fragments share
        // one dialog depends on how the provider is scoped.
        injectMessageAlert(instance, messageAlertProvider.get());
    }

    public static void injectMessageAlert(@NotNull HomeMessageAlertFragment instance,
                                          @NotNull CustomAlertDialog messageAlert) {
        instance.messageAlert = messageAlert;
    }
}
