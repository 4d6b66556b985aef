/*
 * Starts the image load again for one received-image row when its reload icon is tapped. It uses
 * the row view and item stored at bind time, not the view passed to onClick.
 */
package com.norvavik.amedigital.ui.chat.list.holder;

import android.view.View;

import com.norvavik.amedigital.ui.chat.list.item.ChatListItem;

final class InputReloadClickListener implements View.OnClickListener {
    final ChatListItem chatObject;
    final InputImageViewHolder holder;
    final View view;

    @Override
    public final void onClick(View view) {
        InputImageViewHolder.loadImageFor(this.holder, this.view, this.chatObject);
    }

    InputReloadClickListener(InputImageViewHolder inputImageViewHolder, View view, ChatListItem chatListItem) {
        this.holder = inputImageViewHolder;
        this.view = view;
        this.chatObject = chatListItem;
    }
}
