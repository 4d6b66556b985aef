package com.norvavik.amedigital.ui.bioaccess.bioaccesspreview;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class BioAccessPhotoPreviewActivityMembersInjector implements dagger.MembersInjector<BioAccessPhotoPreviewActivity> {
    /**
     * Sets the activity's messageAlert field from the given dialog. Nothing else is assigned here.
     */
    public static void injectViewModelFactory(BioAccessPhotoPreviewActivity bioAccessPhotoPreviewActivity, CustomAlertDialog customAlertDialog) {
        bioAccessPhotoPreviewActivity.messageAlert = customAlertDialog;
    }
}
