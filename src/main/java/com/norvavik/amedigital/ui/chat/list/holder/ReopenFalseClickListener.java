/*
 * Handles the negative reopen choice. On a tap it fetches the holder's reopen listener and sends
 * it a ReopenRequest built from false and the item's FAQ-text flag. The flag is null when the item
 * has no message.
 */
package com.norvavik.amedigital.ui.chat.list.holder;

import android.view.View;

import com.norvavik.amedigital.model.chat.Message;
import com.norvavik.amedigital.model.chat.ReopenRequest;
import com.norvavik.amedigital.ui.chat.list.item.ChatListItem;

import kotlin.jvm.functions.Function1;

final class ReopenFalseClickListener implements View.OnClickListener {
    final ReopenChatViewHolder holder;
    final ChatListItem chatObject;

    @Override
    public final void onClick(View view) {
        // The listener is read from the holder on every tap, so whichever listener the holder
        // returns at that moment receives the request.
        Function1 reopenListener = this.holder.getReopenListener();
        Message message = this.chatObject.getMessage();
        reopenListener.invoke(
                new ReopenRequest(false, message != null ? message.isFaqText() : null)
        );
    }

    ReopenFalseClickListener(ReopenChatViewHolder reopenChatViewHolder, ChatListItem chatListItem) {
        this.holder = reopenChatViewHolder;
        this.chatObject = chatListItem;
    }
}
