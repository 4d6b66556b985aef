package com.norvavik.amedigital.ui.signup.form6;

import android.view.View;

import com.norvavik.amedigital.camera.CameraController;

/**
 * This listener cycles the flash mode whatever its name says; FlipCameraClickListener is the one
 * that switches camera.
 */
final class SwitchCameraClickListener implements View.OnClickListener {
    final SignUpFormDocumentActivity activity;

    @Override
    public final void onClick(View view) {
        CameraController cameraController = SignUpFormDocumentActivity.accessCameraController(activity);
        if (cameraController != null) {
            cameraController.cycleFlashMode();
        }
    }

    SwitchCameraClickListener(SignUpFormDocumentActivity activity) {
        this.activity = activity;
    }
}
