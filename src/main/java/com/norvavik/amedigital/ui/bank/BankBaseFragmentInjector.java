/*
 * Dagger members injector that fills BankBaseFragment's public viewDialog field with a
 * CustomAlertDialog, taking one from its provider on each injectMembers call. The static
 * injectViewDialog does the assignment and can also be called without an injector instance.
 */
package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.dialog.CustomAlertDialog;
import dagger.MembersInjector;

public final class BankBaseFragmentInjector implements MembersInjector<BankBaseFragment> {
    private final javax.inject.Provider<CustomAlertDialog> viewDialogProvider;

    public BankBaseFragmentInjector(javax.inject.Provider<CustomAlertDialog> viewDialogProvider) {
        this.viewDialogProvider = viewDialogProvider;
    }

    @Override
    public void injectMembers(BankBaseFragment instance) {
        injectViewDialog(instance, viewDialogProvider.get());
    }

    public static void injectViewDialog(BankBaseFragment instance, CustomAlertDialog viewDialog) {
        instance.viewDialog = viewDialog;
    }
}
