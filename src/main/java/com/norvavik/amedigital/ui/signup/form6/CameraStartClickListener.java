/*
 * Click handler that asks the activity's camera controller to take a picture. A click while the
 * controller is still null is ignored rather than failing.
 */
package com.norvavik.amedigital.ui.signup.form6;

import android.view.View;

import com.norvavik.amedigital.camera.CameraController;

final class CameraStartClickListener implements View.OnClickListener {
    final SignUpFormDocumentActivity activity;

    @Override
    public final void onClick(View view) {
        CameraController cameraController = SignUpFormDocumentActivity.accessCameraController(activity);
        if (cameraController != null) {
            cameraController.takePicture();
        }
    }

    CameraStartClickListener(SignUpFormDocumentActivity activity) {
        this.activity = activity;
    }
}
