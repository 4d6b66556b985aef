/*
 * Click handler fixed to one activity and one URL at construction, which passes that URL to the
 * activity's openImage when clicked.
 */
package com.norvavik.amedigital.ui.chat.list;

import android.view.View;

final class ImageClickListener implements View.OnClickListener {
    final ChatListActivity activity;
    final String url;

    @Override
    public final void onClick(View view) {
        ChatListActivity.openImage(this.activity, this.url);
    }

    ImageClickListener(ChatListActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }
}
