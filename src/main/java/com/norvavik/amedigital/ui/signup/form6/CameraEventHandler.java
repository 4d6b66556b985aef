/*
 * Receives camera callbacks for the document signup screen and reflects them in its views. When a
 * photo is saved, the file is indexed by the media scanner, shown in the picture view through
 * Picasso, and stored on the activity, which is where UploadClickListener later reads it from. The
 * other callbacks only show, hide or relabel the flash and flip-camera buttons, and startPreview
 * does nothing.
 */
package com.norvavik.amedigital.ui.signup.form6;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.camera.CameraCaptureCallback;
import com.squareup.picasso.Picasso;

import java.io.File;

public final class CameraEventHandler implements CameraCaptureCallback {
    final SignUpFormDocumentActivity activity;

    CameraEventHandler(SignUpFormDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoSaved(File file) {
        Context applicationContext = activity.getApplicationContext();
        String[] paths = new String[1];
        paths[0] = file.getPath();
        // Make the saved picture visible to the media store
        MediaScannerConnection.scanFile(applicationContext, paths, null, null);
        Picasso.get().load(new File(file.getPath()))
                .into((ImageView) activity.findCachedViewById(ResourceIds.ivPicture));
        SignUpFormDocumentActivity.accessUpdateCaptureUi(activity, true);
        // Until this runs the activity holds no photo file, so clicks on the upload button do
        // nothing.
        SignUpFormDocumentActivity.accessSetPhotoFile(activity, file);
    }

    @Override
    public void stopPreview() {
        Button button = (Button) activity.findCachedViewById(ResourceIds.btFlipCamera);
        // INVISIBLE hides the button but keeps its layout space, unlike the GONE used for the
        // flash button below.
        button.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCameraError(String mode) {
        Button button = (Button) activity.findCachedViewById(ResourceIds.btFlash);
        // The mode string becomes the flash button's label.
        button.setText(mode);
    }

    @Override
    public void setFlashEnabled(boolean isEnable) {
        if (isEnable) {
            Button button = (Button) activity.findCachedViewById(ResourceIds.btFlash);
            button.setVisibility(View.VISIBLE);
        } else {
            Button button = (Button) activity.findCachedViewById(ResourceIds.btFlash);
            button.setVisibility(View.GONE);
        }
    }

    @Override
    public void startPreview() {}
}
