/*
 * Closes the camera preview screen, without setting a result, when the back icon wired in
 * setupListeners is tapped.
 */
package com.norvavik.amedigital.ui.preview;

import android.view.View;
import android.view.View.OnClickListener;

final class BackClickListener
        implements OnClickListener {
    final CameraPreviewActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    BackClickListener(CameraPreviewActivity activity) {
        this.activity = activity;
    }
}
