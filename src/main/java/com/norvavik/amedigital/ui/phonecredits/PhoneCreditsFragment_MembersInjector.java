/*
 * Fills the fragment's viewDialog field from a Dagger provider, so the dialog the fragment uses
 * comes from the dependency graph rather than being built by the fragment.
 */
package com.norvavik.amedigital.ui.phonecredits;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class PhoneCreditsFragment_MembersInjector implements dagger.MembersInjector<PhoneCreditsFragment> {
    private final javax.inject.Provider<CustomAlertDialog> viewDialogProvider;

    public PhoneCreditsFragment_MembersInjector(javax.inject.Provider<CustomAlertDialog> viewDialogProvider) {
        this.viewDialogProvider = viewDialogProvider;
    }

    @Override
    public void injectMembers(PhoneCreditsFragment instance) {
        // get() is called once per injection; whether it returns a new dialog or a shared one
        // depends on the provider's binding.
        injectPresenter(instance, viewDialogProvider.get());
    }

    public static void injectPresenter(PhoneCreditsFragment phoneCreditsFragment, CustomAlertDialog customAlertDialog) {
        phoneCreditsFragment.viewDialog = customAlertDialog;
    }
}
