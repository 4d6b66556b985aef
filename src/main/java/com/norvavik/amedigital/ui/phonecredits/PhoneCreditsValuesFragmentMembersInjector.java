/*
 * Dagger members injector for the recharge values fragment: it sets the fragment's viewDialog from
 * a provider, and that is the dialog the fragment's click listeners dismiss.
 */
package com.norvavik.amedigital.ui.phonecredits;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class PhoneCreditsValuesFragmentMembersInjector implements MembersInjector<PhoneCreditsValuesFragment> {
    private final javax.inject.Provider<CustomAlertDialog> viewDialogProvider;

    public PhoneCreditsValuesFragmentMembersInjector(javax.inject.Provider<CustomAlertDialog> viewDialogProvider) {
        this.viewDialogProvider = viewDialogProvider;
    }

    @Override
    public void injectMembers(PhoneCreditsValuesFragment instance) {
        // Asks the provider on every injection; whether this yields a new dialog depends on its
        // binding.
        injectViewDialog(instance, viewDialogProvider.get());
    }

    public static void injectViewDialog(PhoneCreditsValuesFragment instance, CustomAlertDialog viewDialog) {
        // Writes the field directly, so viewDialog must stay non-private.
        instance.viewDialog = viewDialog;
    }
}
