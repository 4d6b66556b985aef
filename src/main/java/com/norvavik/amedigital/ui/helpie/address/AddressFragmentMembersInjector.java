/*
 * Dagger member injection for HelpieAddressFragment: injectMembers pulls one CustomAlertDialog
 * from the provider on each call and hands it to injectComponent, which writes it into the
 * fragment's viewDialog field that RetryClickListener later dismisses.
 */
package com.norvavik.amedigital.ui.helpie.address;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class AddressFragmentMembersInjector implements MembersInjector<HelpieAddressFragment> {
    private final javax.inject.Provider<CustomAlertDialog> viewDialogProvider;

    public AddressFragmentMembersInjector(javax.inject.Provider<CustomAlertDialog> viewDialogProvider) {
        this.viewDialogProvider = viewDialogProvider;
    }

    @Override
    public void injectMembers(HelpieAddressFragment instance) {
        injectComponent(instance, viewDialogProvider.get());
    }



    public static final void injectComponent(HelpieAddressFragment instance, CustomAlertDialog viewDialog) {
        instance.viewDialog = viewDialog;
    }
}
