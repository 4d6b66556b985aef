/*
 * Keeps the capture rotation of the CameraController's camera in step with how the device is held.
 * Each orientation event is snapped to a multiple of 90 degrees, combined with the sensor's
 * mounting angle from CameraInfo, and written back into the camera parameters.
 */
package com.norvavik.amedigital.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.OrientationEventListener;

public final class CameraOrientationListener extends OrientationEventListener {
    final CameraController cameraController;

    CameraOrientationListener(CameraController cameraController, Context context, int rate) {
        super(context, rate);
        this.cameraController = cameraController;
    }

    @Override
    public void onOrientationChanged(int tempOrientation) {
        // A value of -1 means the orientation is unknown, for example when the device lies flat,
        // so the rotation is left unchanged.
        if (tempOrientation != -1 && this.cameraController.getCamera() != null) {
            try {
                int orientation = 0;
                Camera camera = this.cameraController.getCamera();
                Camera.Parameters parameters = camera != null ? camera.getParameters() : null;
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(this.cameraController.getCameraId(), info);
                // Round the device orientation to the nearest multiple of 90 degrees
                orientation = (tempOrientation + 45) / 90 * 90;
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    // Front sensors are mirrored, so the device angle is subtracted. A reading of
                    // 130 snaps to 90, and a front sensor at 270 gives (270-90+360)%360 = 180. A
                    // back sensor at 90 gives (90+90)%360 = 180, and a reading of 350 snaps to
                    // 360, which % 360 folds back to 90.
                    orientation = (info.orientation - orientation + 360) % 360;
                } else {
                    orientation = (info.orientation + orientation) % 360;
                }
                if (parameters != null) {
                    parameters.setRotation(orientation);
                }

                if (this.cameraController.getCamera() != null) {
                    Camera camera2 = this.cameraController.getCamera();
                    if (camera2 != null) {
                        // The new rotation only takes effect once the changed Parameters are
                        // passed back to the camera.
                        camera2.setParameters(parameters);
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
