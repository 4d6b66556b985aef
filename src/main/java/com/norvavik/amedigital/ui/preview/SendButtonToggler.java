/*
 * Acts as the text-change callback for the message field, keeping the send icon and its Boolean
 * tag in step with whether any text is present. The activity passes it to onTextChange in
 * setupListeners.
 */
package com.norvavik.amedigital.ui.preview;

import android.widget.ImageView;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SendButtonToggler
        extends Lambda
        implements Function1 {
    final CameraPreviewActivity activity;

    /**
     * Non-empty text sets the tag to true and shows the active icon; empty text sets false and
     * shows the disabled icon. A null string is rejected with an exception.
     */
    public final void updateSendButtonState(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        if (it.length() > 0) {
            ImageView ivSend = (ImageView) this.activity.findCachedView(ResourceIds.ivSend);
            Intrinsics.checkExpressionValueIsNotNull(ivSend, "ivSend");
            ivSend.setTag(true);
            ((ImageView) this.activity.findCachedView(ResourceIds.ivSend)).setImageResource(R.drawable.ic_chat_send);
        } else {
            ImageView ivSend = (ImageView) this.activity.findCachedView(ResourceIds.ivSend);
            Intrinsics.checkExpressionValueIsNotNull(ivSend, "ivSend");
            ivSend.setTag(false);
            ((ImageView) this.activity.findCachedView(ResourceIds.ivSend)).setImageResource(R.drawable.ic_chat_send_disabled);
        }
    }

    @Override
    public Object invoke(Object text) {
        this.updateSendButtonState((String) text);
        return Unit.INSTANCE;
    }

    SendButtonToggler(CameraPreviewActivity activity) {
        super(1);
        this.activity = activity;
    }
}
