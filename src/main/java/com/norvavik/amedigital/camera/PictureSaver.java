/*
 * Saves each captured picture to a new file from the owning controller, as a rotated, possibly
 * mirrored bitmap scaled to the preview container and compressed as JPEG, then reports the saved
 * file through the controller's callback.
 */
package com.norvavik.amedigital.camera;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class PictureSaver implements Camera.PictureCallback {
   final  CameraController owner;
    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        // Type 1 is the only type for which createMediaFile builds a file; any other type yields
        // null and nothing is saved.
        File pictureFile = owner.createMediaFile(1);
        if (pictureFile != null) {
            try {
                FileOutputStream fos = new FileOutputStream(pictureFile);
                RelativeLayout layout = owner.getContainer();
                if (layout != null) {
                    Bitmap realImage = owner.decodeFrame(data, layout.getWidth(), layout.getHeight());
                    if (realImage != null) {
                        realImage.compress(Bitmap.CompressFormat.JPEG, 40, fos);
                    } else {
                        // When decoding fails, such as on out of memory, the original bytes are
                        // stored unchanged.
                        fos.write(data);
                    }
                    fos.close();
                    CameraCaptureCallback callback = owner.getCallback();
                    if (callback != null) {
                        // Runs only after the stream is closed, so the reported file is complete.
                        callback.onPhotoSaved(pictureFile);
                    }
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    PictureSaver(CameraController owner){
        this.owner = owner;
    }
}
