package com.norvavik.amedigital.ui.loan.day;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class LoanDayFragmentMembersInjector
        implements dagger.MembersInjector<LoanInstallmentsFragment> {
    /**
     * Assigns the dialog directly to the fragment field. This must run before the fragment uses
     * messageAlert.
     */
    public static void injectMessageAlert(LoanInstallmentsFragment loanInstallmentsFragment, CustomAlertDialog customAlertDialog) {
        loanInstallmentsFragment.messageAlert = customAlertDialog;
    }
}
