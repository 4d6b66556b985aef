package com.norvavik.amedigital.ui.loan.document;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class LoanDocumentFragmentMembersInjector
        implements dagger.MembersInjector<PersonalDataFragment> {
    /**
     * Assigns the dialog directly to the fragment field. This must run before the fragment uses
     * messageAlert.
     */
    public static void injectMessageAlert(PersonalDataFragment personalDataFragment, CustomAlertDialog customAlertDialog) {
        personalDataFragment.messageAlert = customAlertDialog;
    }
}
