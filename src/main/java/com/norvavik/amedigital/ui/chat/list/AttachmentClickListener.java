/*
 * Click handler that, at click time, reads the activity and image URL held by an ImageLoadCallback
 * and asks that activity to open the URL.
 */
package com.norvavik.amedigital.ui.chat.list;

import android.view.View;

final class AttachmentClickListener implements View.OnClickListener {
    final ImageLoadCallback attachment;

    @Override
    public final void onClick(View view) {
        ChatListActivity chatListActivity = this.attachment.activity;
        ChatListActivity.openImage(chatListActivity, this.attachment.imageUrl);
    }

    AttachmentClickListener(ImageLoadCallback imageLoadCallback) {
        this.attachment = imageLoadCallback;
    }
}
