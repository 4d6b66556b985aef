/*
 * Handles the camera option of the share sheet. It starts the permission-checked camera flow on
 * the preview activity, then dismisses the sheet it was created with.
 */
package com.norvavik.amedigital.ui.preview;

import android.view.View;
import android.view.View.OnClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final class CameraOptionClickListener
        implements OnClickListener {
    final CameraPreviewActivity activity;
    final BottomSheetDialog bottomSheet;

    @Override
    public final void onClick(View view) {
        CameraPreviewActivity.openCameraFromSheet(this.activity);
        this.bottomSheet.dismiss();
    }

    CameraOptionClickListener(CameraPreviewActivity activity, BottomSheetDialog bottomSheet) {
        this.activity = activity;
        this.bottomSheet = bottomSheet;
    }
}
