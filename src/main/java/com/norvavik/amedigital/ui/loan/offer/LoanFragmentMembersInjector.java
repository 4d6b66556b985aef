/*
 * Dagger members injector for LoanAmountOfPlotsFragment: injectMembers pulls a CustomAlertDialog
 * from the provider and hands it to injectPresenter, which writes it into the fragment's
 * messageAlert field.
 */
package com.norvavik.amedigital.ui.loan.offer;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class LoanFragmentMembersInjector implements MembersInjector<LoanAmountOfPlotsFragment> {
    private final javax.inject.Provider<CustomAlertDialog> alertDialogProvider;

    public LoanFragmentMembersInjector(javax.inject.Provider<CustomAlertDialog> alertDialogProvider) {
        this.alertDialogProvider = alertDialogProvider;
    }

    @Override
    public void injectMembers(LoanAmountOfPlotsFragment instance) {
        // The provider is called once per injection, so which instance arrives depends on the
        // provider's scope.
        injectPresenter(instance, alertDialogProvider.get());
    }

    public static void injectPresenter(LoanAmountOfPlotsFragment instance, CustomAlertDialog messageAlert) {
        instance.messageAlert = messageAlert;
    }
}
