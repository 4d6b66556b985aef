/*
 * Fills the activity's messageAlert field with a CustomAlertDialog taken from a provider.
 * injectMembers asks the provider for one dialog on each call and hands it to the static
 * injectViewModelFactory, which does nothing but assign the field, so the activity must be
 * injected before any code reads messageAlert.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccesspreview;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class BioAccessPhotoPreviewActivityMembersInjector implements dagger.MembersInjector<BioAccessPhotoPreviewActivity> {
    private final javax.inject.Provider<CustomAlertDialog> alertDialogProvider;

    public BioAccessPhotoPreviewActivityMembersInjector(javax.inject.Provider<CustomAlertDialog> alertDialogProvider) {
        this.alertDialogProvider = alertDialogProvider;
    }

    @Override
    public void injectMembers(BioAccessPhotoPreviewActivity instance) {
        injectViewModelFactory(instance, alertDialogProvider.get());
    }

    public static void injectViewModelFactory(BioAccessPhotoPreviewActivity bioAccessPhotoPreviewActivity, CustomAlertDialog customAlertDialog) {
        bioAccessPhotoPreviewActivity.messageAlert = customAlertDialog;
    }
}
