/*
 * Click handler that hides the image detail container, which it looks up by id on the activity.
 */
package com.norvavik.amedigital.ui.chat.list;

import android.view.View;

import com.norvavik.amedigital.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

final class CloseImageClickListener implements View.OnClickListener {
    final ChatListActivity activity;

    CloseImageClickListener(ChatListActivity chatListActivity) {
        this.activity = chatListActivity;
    }

    @Override
    public final void onClick(View view) {
        View container = this.activity.findViewById(ResourceIds.containerImageDetail);
        Intrinsics.checkExpressionValueIsNotNull(container, "containerImageDetail");
        // 8 is View.GONE, so the container also stops taking layout space rather than only
        // becoming invisible.
        container.setVisibility(8);
    }
}
