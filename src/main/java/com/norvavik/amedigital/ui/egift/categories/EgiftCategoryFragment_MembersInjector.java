package com.norvavik.amedigital.ui.egift.categories;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class EgiftCategoryFragment_MembersInjector implements MembersInjector<EgiftCategoriesFragment> {
    /**
     * Writes viewDialog directly, so that field must stay non-private and writable.
     */
    public static void injectDependency(EgiftCategoriesFragment instance, CustomAlertDialog viewDialog) {
        instance.viewDialog = viewDialog;
    }
}
