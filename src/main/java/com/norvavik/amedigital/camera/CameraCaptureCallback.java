package com.norvavik.amedigital.camera;

import java.io.File;

/**
 * A Camera Capture Callback
 */
public interface CameraCaptureCallback {
  /**
   * Listener for photo saved event
   *
   * @param photoFile of photo saved
   */
  void onPhotoSaved(File photoFile);

  /**
   * Listener called when a camera error occurs
   *
   * @param message error message
   */
  void onCameraError(String message);

  /**
   * Set if the flash was enabled or not on Camera
   *
   * @param flashEnabled if flash was enabled or not
   */
  void setFlashEnabled(boolean flashEnabled);

  /**
   * Paired with startPreview.
   */
  void stopPreview();

  /**
   * Paired with stopPreview.
   */
  void startPreview();
}
