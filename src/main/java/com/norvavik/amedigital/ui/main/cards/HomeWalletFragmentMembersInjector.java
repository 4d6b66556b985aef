/*
 * Assigns the CustomAlertDialog to HomeWalletFragment's messageAlert field, taking a new value
 * from the provider on each injectMembers call; the fragment's dialog methods throw until this has
 * run.
 */
package com.norvavik.amedigital.ui.main.cards;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class HomeWalletFragmentMembersInjector implements dagger.MembersInjector<HomeWalletFragment> {
    private final javax.inject.Provider<CustomAlertDialog> messageAlertProvider;

    public HomeWalletFragmentMembersInjector(javax.inject.Provider<CustomAlertDialog> messageAlertProvider) {
        this.messageAlertProvider = messageAlertProvider;
    }

    @Override
    public void injectMembers(HomeWalletFragment instance) {
        injectMessageAlert(instance, messageAlertProvider.get());
    }


    /**
     * Static, so the field can be set with an already obtained dialog and no provider.
     */
    public static void injectMessageAlert(HomeWalletFragment fragment, CustomAlertDialog messageAlert) {
        fragment.messageAlert = messageAlert;
    }
}
