/*
 * Dagger members injector that fills in the payment codes activity's message dialog field from a
 * provider.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class PhysicalStorePaymentCodesActivityInjector implements MembersInjector<PhysicalStorePaymentCodesActivity> {
    private final javax.inject.Provider<CustomAlertDialog> viewMessageDialogProvider;

    public PhysicalStorePaymentCodesActivityInjector(javax.inject.Provider<CustomAlertDialog> viewMessageDialogProvider) {
        this.viewMessageDialogProvider = viewMessageDialogProvider;
    }

    @Override
    public final void injectMembers(PhysicalStorePaymentCodesActivity physicalStorePaymentCodesActivity) {
        // Each injection pulls a dialog from the provider, so the activity gets whatever scope
        // that provider gives.
        injectViewMessageDialog(physicalStorePaymentCodesActivity, viewMessageDialogProvider.get());
    }

    /**
     * Writes the field directly, so viewMessageDialog must stay accessible from this package; a
     * private field would not compile here.
     */
    public static void injectViewMessageDialog(PhysicalStorePaymentCodesActivity physicalStorePaymentCodesActivity, CustomAlertDialog customAlertDialog) {
        physicalStorePaymentCodesActivity.viewMessageDialog = customAlertDialog;
    }
}
