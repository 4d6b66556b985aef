/*
 * Runs the response row's image load again when its reload icon is tapped. It uses the row view
 * and item stored at bind time rather than the clicked view given to onClick.
 */
package com.norvavik.amedigital.ui.chat.list.holder;

import android.view.View;

import com.norvavik.amedigital.ui.chat.list.item.ChatListItem;

final class ResponseReloadClickListener implements View.OnClickListener {
    final ChatListItem chatObject;
    final ResponseImageViewHolder holder;
    final View view;

    @Override
    public final void onClick(View view) {
        ResponseImageViewHolder.loadImageFor(this.holder, this.view, this.chatObject);
    }

    ResponseReloadClickListener(ResponseImageViewHolder responseImageViewHolder, View view, ChatListItem chatListItem) {
        this.holder = responseImageViewHolder;
        this.view = view;
        this.chatObject = chatListItem;
    }
}
