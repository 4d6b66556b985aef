package com.norvavik.amedigital.ui.phonecredits;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class PhoneCreditsFragment_MembersInjector implements dagger.MembersInjector<PhoneCreditsFragment> {
    /**
     * Sets the fragment's viewDialog field to the injected CustomAlertDialog.
     */
    public static void injectPresenter(PhoneCreditsFragment phoneCreditsFragment, CustomAlertDialog customAlertDialog) {
        phoneCreditsFragment.viewDialog = customAlertDialog;
    }
}
