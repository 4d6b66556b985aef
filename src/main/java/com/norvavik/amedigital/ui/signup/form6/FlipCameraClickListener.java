/*
 * Handles the flip-camera button on SignUpFormDocumentActivity. It runs its steps in order against
 * the activity's camera controller: switch the camera, then read the max aspect ratio. Next it
 * computes a screen size from the window manager, the orientation and that ratio, updates the
 * preview layout with it, and sets the controller's preview layout params back on it. The order
 * matters because each step uses the result of the one before.
 */
package com.norvavik.amedigital.ui.signup.form6;

import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.norvavik.amedigital.camera.CameraController;
import com.norvavik.amedigital.ui.utils.PagedState;

/**
 * Switches camera, then resizes the preview to fit the new camera's largest aspect ratio. Each
 * step reads the controller again and skips its work when there is none.
 */
final class FlipCameraClickListener implements View.OnClickListener {
    final SignUpFormDocumentActivity activity;

    @Override
    public final void onClick(View view) {
        // The controller is fetched from the activity again before every step, and it may be null.
        CameraController cameraController = SignUpFormDocumentActivity.accessCameraController(activity);
        if (cameraController != null) {
            cameraController.switchCamera();
        }
        // The ratio is read after the switch, so it belongs to the newly selected camera.
        CameraController ratioController = SignUpFormDocumentActivity.accessCameraController(activity);
        Double maxRatio;
        if (ratioController != null) {
            maxRatio = ratioController.getMaxAspectRatio();
        } else {
            maxRatio = null;
        }
        // The screen size depends on the current orientation and the ratio found above.
        CameraController sizeController = SignUpFormDocumentActivity.accessCameraController(activity);
        PagedState size;
        if (sizeController != null) {
            WindowManager windowManager = activity.getWindowManager();
            // The orientation comes from the activity, so the size fits the screen as it is
            // currently turned.
            int orientation = SignUpFormDocumentActivity.accessOrientation(activity);
            size = sizeController.calculateScreenSize(windowManager, orientation, maxRatio.doubleValue());
        } else {
            size = null;
        }
        // Takes the size computed above, which is null when there was no controller.
        CameraController layoutController = SignUpFormDocumentActivity.accessCameraController(activity);
        if (layoutController != null) {
            WindowManager windowManager = activity.getWindowManager();
            layoutController.updatePreviewLayout(windowManager, size);
        }
        // Applies the layout params that the controller produced to the preview.
        CameraController paramsController = SignUpFormDocumentActivity.accessCameraController(activity);
        if (paramsController != null) {
            CameraController sourceController = SignUpFormDocumentActivity.accessCameraController(activity);
            RelativeLayout.LayoutParams params;
            if (sourceController != null) {
                // The params are read after updatePreviewLayout, so they reflect the size that was
                // just applied.
                params = sourceController.getPreviewLayoutParams();
            } else {
                params = null;
            }
            // A null from the source controller is passed on to setLayoutParams unchanged.
            paramsController.setLayoutParams(params);
        }
    }

    FlipCameraClickListener(SignUpFormDocumentActivity activity) {
        this.activity = activity;
    }
}
