package com.norvavik.amedigital.ui.phonecredits;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class PhoneCreditsFragment_MembersInjector implements f.b_2<PhoneCreditsFragment> {
    /**
     * Sets the fragment's viewDialog field to the injected CustomAlertDialog.
     */
    public static void injectPresenter(PhoneCreditsFragment phoneCreditsFragment, CustomAlertDialog customAlertDialog) {
        phoneCreditsFragment.viewDialog = customAlertDialog;
    }
}
