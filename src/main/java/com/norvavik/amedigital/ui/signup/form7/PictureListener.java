/*
 * Camera callback bound to the picture sign-up activity that turns camera events into screen
 * changes. A saved photo is registered with the media scanner, shown in the ivPicture view and
 * stored on the activity together with a preview flag. Preview stop, camera errors and flash
 * support hide, relabel or toggle the flip and flash buttons.
 */
package com.norvavik.amedigital.ui.signup.form7;

import android.media.MediaScannerConnection;
import android.widget.Button;
import android.widget.ImageView;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.camera.CameraCaptureCallback;
import com.squareup.picasso.Picasso;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class PictureListener implements CameraCaptureCallback {
    final SignUpFormPictureActivity activity;

    @Override
    public void onPhotoSaved(File file) {
        String path = file.getPath();
        // Asks the system media scanner to index the new file so other apps can see it. The null
        // MIME types let the scanner infer the type, and no completion listener is attached.
        MediaScannerConnection.scanFile(this.activity.getApplicationContext(), new String[]{path}, (String[]) null, (MediaScannerConnection.OnScanCompletedListener) null);
        File picture = new File(file.getPath());
        Picasso.get().load(picture).into((ImageView) this.activity.findViewCached(ResourceIds.ivPicture));
        // Picasso loads asynchronously, so the preview flag and file may be set before the image
        // actually appears.
        SignUpFormPictureActivity.access$setPreviewState(this.activity, true);
        SignUpFormPictureActivity.access$setPhotoFile(this.activity, file);
    }

    @Override
    public void startPreview() {
    }

    @Override
    public void stopPreview() {
        Button button = (Button) this.activity.findViewCached(ResourceIds.btFlipCamera);
        Intrinsics.checkExpressionValueIsNotNull(button, "btFlipCamera");
        // 4 is View.INVISIBLE, so the button is hidden but keeps its layout space.
        button.setVisibility(4);
    }

    @Override
    public void onCameraError(final String mode) {
        Intrinsics.checkParameterIsNotNull(mode, "mode");
        Button button = (Button) this.activity.findViewCached(ResourceIds.btFlash);
        Intrinsics.checkExpressionValueIsNotNull(button, "btFlash");
        button.setText((CharSequence) mode);
    }

    @Override
    public void setFlashEnabled(final boolean enabled) {
        if (enabled) {
            Button button = (Button) this.activity.findViewCached(ResourceIds.btFlash);
            Intrinsics.checkExpressionValueIsNotNull(button, "btFlash");
            // 0 is View.VISIBLE and 8 is View.GONE. Without flash support the button is removed
            // from the layout rather than only hidden.
            button.setVisibility(0);
        } else {
            Button button = (Button) this.activity.findViewCached(ResourceIds.btFlash);
            Intrinsics.checkExpressionValueIsNotNull(button, "btFlash");
            button.setVisibility(8);
        }

    }

    PictureListener(SignUpFormPictureActivity activity) {
        this.activity = activity;
    }
}
