/*
 * Click handler that uploads the photo saved by CameraEventHandler through the view model. It does
 * nothing until a photo file has been stored on the activity.
 */
package com.norvavik.amedigital.ui.signup.form6;

import android.view.View;

import java.io.File;

final class UploadClickListener implements View.OnClickListener {
    final SignUpFormDocumentActivity activity;

    @Override
    public final void onClick(View view) {
        if (SignUpFormDocumentActivity.accessPhotoFile(activity) != null) {
            DocumentViewModel viewModel = SignUpFormDocumentActivity.accessViewModel(activity);
            File file = SignUpFormDocumentActivity.accessPhotoFile(activity);
            viewModel.uploadDocument(file);
        }
    }

    UploadClickListener(SignUpFormDocumentActivity activity) {
        this.activity = activity;
    }
}
