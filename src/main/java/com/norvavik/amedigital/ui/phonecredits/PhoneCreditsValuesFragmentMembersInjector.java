package com.norvavik.amedigital.ui.phonecredits;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class PhoneCreditsValuesFragmentMembersInjector implements MembersInjector<PhoneCreditsValuesFragment> {
    public static void injectViewDialog(PhoneCreditsValuesFragment instance, CustomAlertDialog viewDialog) {
        // Writes the field directly, so it must stay non-private and be set before the fragment
        // uses the dialog.
        instance.viewDialog = viewDialog;
    }
}
