/*
 * Dagger members injector that sets the viewDialog field of EgiftProductsFragment from a provider.
 */
package com.norvavik.amedigital.ui.egift.products;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class EgiftProductFragment_MembersInjector implements MembersInjector<EgiftProductsFragment> {
    private final javax.inject.Provider<CustomAlertDialog> viewDialogProvider;

    public EgiftProductFragment_MembersInjector(javax.inject.Provider<CustomAlertDialog> viewDialogProvider) {
        this.viewDialogProvider = viewDialogProvider;
    }

    @Override
    public void injectMembers(EgiftProductsFragment instance) {
        // Takes one dialog from the provider for each fragment it injects.
        injectDependency(instance, viewDialogProvider.get());
    }

    public static void injectDependency(EgiftProductsFragment instance, CustomAlertDialog viewDialog) {
        // Writes the field directly, so it must stay non-private and visible in this package.
        instance.viewDialog = viewDialog;
    }
}
