/*
 * Click handler that runs the activity's capture-UI update with false, whereas CameraEventHandler
 * passes true once a photo is saved.
 */
package com.norvavik.amedigital.ui.signup.form6;

import android.view.View;

final class CameraCloseClickListener implements View.OnClickListener {
    final SignUpFormDocumentActivity activity;

    @Override
    public final void onClick(View view) {
        SignUpFormDocumentActivity.accessUpdateCaptureUi(activity, false);
    }

    CameraCloseClickListener(SignUpFormDocumentActivity activity) {
        this.activity = activity;
    }
}
