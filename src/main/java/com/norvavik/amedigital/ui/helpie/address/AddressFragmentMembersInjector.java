package com.norvavik.amedigital.ui.helpie.address;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import f.b_2;

/**
 * Must run before RetryClickListener uses the dialog.
 */
public final class AddressFragmentMembersInjector implements b_2<HelpieAddressFragment> {


    public static final void injectComponent(HelpieAddressFragment instance, CustomAlertDialog viewDialog) {
        instance.viewDialog = viewDialog;
    }
}
