/*
 * Passes a tap on a received attachment to the holder's open-image function. It sends the image
 * value of the item captured at bind time, or null when that item has no message.
 */
package com.norvavik.amedigital.ui.chat.list.holder;

import android.view.View;

import com.norvavik.amedigital.model.chat.Message;
import com.norvavik.amedigital.ui.chat.list.item.ChatListItem;

import kotlin.jvm.functions.Function1;

final class InputOpenImageClickListener implements View.OnClickListener {
    final ChatListItem chatObject;
    final InputImageViewHolder holder;

    @Override
    public final void onClick(View view) {
        Function1 openImageListener = InputImageViewHolder.getOpenImageListener(this.holder);
        Message message = this.chatObject.getMessage();
        openImageListener.invoke(message != null ? message.getImage() : null);
    }

    InputOpenImageClickListener(InputImageViewHolder inputImageViewHolder, ChatListItem chatListItem) {
        this.holder = inputImageViewHolder;
        this.chatObject = chatListItem;
    }
}
