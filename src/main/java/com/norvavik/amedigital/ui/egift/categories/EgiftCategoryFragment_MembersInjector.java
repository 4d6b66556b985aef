/*
 * Dagger members injector that sets the viewDialog field of EgiftCategoriesFragment from a
 * provider.
 */
package com.norvavik.amedigital.ui.egift.categories;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class EgiftCategoryFragment_MembersInjector implements MembersInjector<EgiftCategoriesFragment> {
    private final javax.inject.Provider<CustomAlertDialog> viewDialogProvider;

    public EgiftCategoryFragment_MembersInjector(javax.inject.Provider<CustomAlertDialog> viewDialogProvider) {
        this.viewDialogProvider = viewDialogProvider;
    }

    @Override
    public void injectMembers(EgiftCategoriesFragment instance) {
        // Takes one dialog from the provider for each fragment it injects.
        injectDependency(instance, viewDialogProvider.get());
    }

    public static void injectDependency(EgiftCategoriesFragment instance, CustomAlertDialog viewDialog) {
        // Writes the field directly, so viewDialog must stay non-private and visible in this
        // package.
        instance.viewDialog = viewDialog;
    }
}
