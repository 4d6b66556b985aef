/*
 * Opens the bottom sheet offering camera or gallery when the attachment icon, wired in
 * setupListeners, is tapped.
 */
package com.norvavik.amedigital.ui.preview;

import android.view.View;
import android.view.View.OnClickListener;

final class ShareClickListener
        implements OnClickListener {
    final CameraPreviewActivity activity;

    @Override
    public final void onClick(View view) {
        CameraPreviewActivity.showShareOptions(this.activity);
    }

    ShareClickListener(CameraPreviewActivity activity) {
        this.activity = activity;
    }
}
