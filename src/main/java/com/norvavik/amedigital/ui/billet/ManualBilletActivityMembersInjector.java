/*
 * Dagger members injector for ManualBilletActivity: injectMembers takes one CustomAlertDialog from
 * the provider and assigns it to the activity's messageAlert field through injectMessageAlert.
 */
package com.norvavik.amedigital.ui.billet;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class ManualBilletActivityMembersInjector implements dagger.MembersInjector<ManualBilletActivity> {
    private final javax.inject.Provider<CustomAlertDialog> messageAlertProvider;

    public ManualBilletActivityMembersInjector(javax.inject.Provider<CustomAlertDialog> messageAlertProvider) {
        this.messageAlertProvider = messageAlertProvider;
    }

    @Override
    public void injectMembers(ManualBilletActivity instance) {
        // Calls provider.get() once for each injection; whether that returns a new dialog depends
        // on how the provider is bound.
        injectMessageAlert(instance, messageAlertProvider.get());
    }

    /**
     * Sets messageAlert. Until this runs, getMessageAlert throws.
     */
    public static void injectMessageAlert(ManualBilletActivity activity, CustomAlertDialog messageAlert) {
        activity.messageAlert = messageAlert;
    }
}
