package com.norvavik.amedigital.ui.preview;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Submits the attachment and the current text, whatever the send button's tag says.
 */
final class SendClickListener
        implements OnClickListener {
    final CameraPreviewActivity activity;

    @Override
    public final void onClick(View view) {
        CameraPreviewActivity.submitAttachment(this.activity);
    }

    SendClickListener(CameraPreviewActivity activity) {
        this.activity = activity;
    }
}
