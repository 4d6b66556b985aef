/*
 * Dagger members injector that gives a vouchers fragment its alert dialog. On each injectMembers
 * call it takes a dialog from the provider and assigns it straight to the fragment's field.
 */
package com.norvavik.amedigital.ui.cabify.vouchers;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class VouchersFragmentInjector implements MembersInjector<VouchersFragment> {
    private final javax.inject.Provider<CustomAlertDialog> viewDialogProvider;

    public VouchersFragmentInjector(javax.inject.Provider<CustomAlertDialog> viewDialogProvider) {
        this.viewDialogProvider = viewDialogProvider;
    }

    @Override
    public void injectMembers(VouchersFragment instance) {
        injectFragment(instance, viewDialogProvider.get());
    }

    /**
     * Static so that generated components can inject a dialog without creating this injector.
     */
    public static void injectFragment(VouchersFragment fragment, CustomAlertDialog dialog) {
        fragment.viewDialog = dialog;
    }
}
