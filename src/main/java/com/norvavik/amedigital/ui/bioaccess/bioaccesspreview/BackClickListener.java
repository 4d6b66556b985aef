package com.norvavik.amedigital.ui.bioaccess.bioaccesspreview;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final BioAccessPhotoPreviewActivity activity;

    BackClickListener(BioAccessPhotoPreviewActivity bioAccessPhotoPreviewActivity) {
        this.activity = bioAccessPhotoPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        // The message dialog is dismissed before finish(), while the activity is still open.
        this.activity.getMessageAlert().dismissDialog();
        this.activity.finish();
    }
}
