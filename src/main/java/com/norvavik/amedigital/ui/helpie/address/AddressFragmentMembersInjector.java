package com.norvavik.amedigital.ui.helpie.address;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

/**
 * Must run before RetryClickListener uses the dialog.
 */
public final class AddressFragmentMembersInjector implements MembersInjector<HelpieAddressFragment> {


    public static final void injectComponent(HelpieAddressFragment instance, CustomAlertDialog viewDialog) {
        instance.viewDialog = viewDialog;
    }
}
