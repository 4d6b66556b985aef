package com.norvavik.amedigital.ui.main.hometransactions.alert;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

import org.jetbrains.annotations.NotNull;

public final class BaseFragmentMembersInjector implements MembersInjector<HomeMessageAlertFragment> {
    /**
     * Writes the dialog straight into the fragment's messageAlert field, replacing any earlier
     * value.
     */
    public static void injectMessageAlert(@NotNull HomeMessageAlertFragment instance,
                                          @NotNull CustomAlertDialog messageAlert) {
        instance.messageAlert = messageAlert;
    }
}
