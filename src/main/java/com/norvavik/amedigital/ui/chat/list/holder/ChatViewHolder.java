/*
 * Common base for chat list rows; each subclass fills its own row view from one ChatListItem in
 * bind.
 */
package com.norvavik.amedigital.ui.chat.list.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.ui.chat.list.item.ChatListItem;

public abstract class ChatViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind(ChatListItem chatListItem);

    public ChatViewHolder(View itemView) {
        super(itemView);
    }
}
