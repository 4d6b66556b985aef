/*
 * Click handler that only dismisses the activity's message alert and leaves the chat screen open,
 * unlike the close and finish handlers.
 */
package com.norvavik.amedigital.ui.chat.list;

import android.view.View;

final class ChatCancelClickListener implements View.OnClickListener {
    final ChatListActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.getMessageAlert().dismissDialog();
    }

    ChatCancelClickListener(ChatListActivity activity) {
        this.activity = activity;
    }
}
