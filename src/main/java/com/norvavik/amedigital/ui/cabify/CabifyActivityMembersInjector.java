/*
 * Dagger members injector that fills CabifyActivity.messageAlert from a provider; getMessageAlert
 * and showAttentionMessage throw while that field is still null, so injection has to happen before
 * onCreate reaches the alert.
 */
package com.norvavik.amedigital.ui.cabify;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class CabifyActivityMembersInjector implements dagger.MembersInjector<CabifyActivity>
{
    private final javax.inject.Provider<CustomAlertDialog> viewDialogProvider;

    public CabifyActivityMembersInjector(javax.inject.Provider<CustomAlertDialog> viewDialogProvider) {
        this.viewDialogProvider = viewDialogProvider;
    }

    @Override
    public void injectMembers(CabifyActivity instance) {
        // Takes a fresh get per injection; whether the dialog is shared depends on the provider's
        // binding.
        injectMessageAlert(instance, viewDialogProvider.get());
    }

    public static void injectMessageAlert(final CabifyActivity cabifyActivity, final CustomAlertDialog messageAlert) {
        cabifyActivity.messageAlert = messageAlert;
    }
}
