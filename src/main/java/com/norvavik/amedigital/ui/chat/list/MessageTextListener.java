/*
 * Kotlin function object called with the message text as it changes, which enables the send icon
 * exactly when the text is non-empty. It acts only while the chat progress bar is gone, so typing
 * during a load cannot enable sending that LoadingStateObserver disabled.
 */
package com.norvavik.amedigital.ui.chat.list;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.norvavik.amedigital.ResourceIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MessageTextListener extends Lambda<Unit> implements Function1<String, Unit> {
    final ChatListActivity activity;

    @Override
    public Unit invoke(String obj) {
        updateSendButton(obj);
        return Unit.INSTANCE;
    }

    MessageTextListener(ChatListActivity chatListActivity) {
        // Arity 1 for the Lambda base, matching the single String parameter.
        super(1);
        this.activity = chatListActivity;
    }

    public final void updateSendButton(String str) {
        // A null string throws here, before any view is touched.
        Intrinsics.checkParameterIsNotNull(str, "it");
        ProgressBar progressBar = (ProgressBar) this.activity.findViewById(ResourceIds.pbChat);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "pbChat");
        if (progressBar.getVisibility() == 8) {
            ImageView imageView = (ImageView) this.activity.findViewById(ResourceIds.ivSend);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "ivSend");
            imageView.setEnabled(str.length() > 0);
        }
    }
}
