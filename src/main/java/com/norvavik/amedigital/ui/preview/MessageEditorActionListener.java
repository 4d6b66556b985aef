/*
 * Sends the attachment from the keyboard action on the message field, but only when some text has
 * been typed.
 */
package com.norvavik.amedigital.ui.preview;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import kotlin.jvm.internal.Intrinsics;

final class MessageEditorActionListener
        implements OnEditorActionListener {
    final CameraPreviewActivity activity;

    @Override
    public final boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
        // Only action id 6 is handled. For other ids or empty text it returns false, which leaves
        // the event to default handling.
        if (actionId == 6) {
            Intrinsics.checkExpressionValueIsNotNull(tv, "tv");
            if (!TextUtils.isEmpty(tv.getText())) {
                CameraPreviewActivity.submitAttachment(this.activity);
                return true;
            }
        }
        return false;
    }

    MessageEditorActionListener(CameraPreviewActivity activity) {
        this.activity = activity;
    }
}
