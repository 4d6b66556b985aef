/*
 * Dagger members injector that sets the fragment's messageAlert field to a CustomAlertDialog taken
 * from the provider.
 */
package com.norvavik.amedigital.ui.loan.day;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class LoanDayFragmentMembersInjector
        implements dagger.MembersInjector<LoanInstallmentsFragment> {
    private final javax.inject.Provider<CustomAlertDialog> alertDialogProvider;

    public LoanDayFragmentMembersInjector(javax.inject.Provider<CustomAlertDialog> alertDialogProvider) {
        this.alertDialogProvider = alertDialogProvider;
    }

    @Override
    public void injectMembers(LoanInstallmentsFragment instance) {
        // The provider is asked once for each call. Whether it hands out a new or a shared dialog
        // depends on its binding.
        injectMessageAlert(instance, alertDialogProvider.get());
    }

    /**
     * Writes the field directly, so messageAlert must stay visible within this package.
     */
    public static void injectMessageAlert(LoanInstallmentsFragment loanInstallmentsFragment, CustomAlertDialog customAlertDialog) {
        loanInstallmentsFragment.messageAlert = customAlertDialog;
    }
}
