/*
 * Handles the gallery option of the share sheet. It runs the storage permission check that leads
 * to the gallery picker, then dismisses the sheet it was created with.
 */
package com.norvavik.amedigital.ui.preview;

import android.view.View;
import android.view.View.OnClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final class GalleryOptionClickListener
        implements OnClickListener {
    final CameraPreviewActivity activity;
    final BottomSheetDialog bottomSheet;

    @Override
    public final void onClick(View view) {
        CameraPreviewActivity.openGalleryFromSheet(this.activity);
        this.bottomSheet.dismiss();
    }

    GalleryOptionClickListener(CameraPreviewActivity activity, BottomSheetDialog bottomSheet) {
        this.activity = activity;
        this.bottomSheet = bottomSheet;
    }
}
