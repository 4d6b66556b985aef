/*
 * Hides the chat button container when the chat-enabled state becomes false.
 */
package com.norvavik.amedigital.ui.contact;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class ContactChatButtonObserver<T> implements Observer<Boolean> {
    final ContactActivity activity;

    @Override
    public final void onChanged(Boolean it) {
    // Only an explicit false hides it; true or null leave the visibility as it is, and nothing
    // here shows the container again.
    if (Intrinsics.areEqual(it, false)) {
        FrameLayout chatButtonContainer = (FrameLayout)this.activity.findViewById(ResourceIds.containerButtonChat);
        Intrinsics.checkExpressionValueIsNotNull(chatButtonContainer, "containerButtonChat");
        // 8 is View.GONE.
        chatButtonContainer.setVisibility(8);
    }

}
    ContactChatButtonObserver(ContactActivity activity) {
        this.activity = activity;
    }
}
