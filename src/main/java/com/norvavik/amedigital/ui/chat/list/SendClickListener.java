/*
 * Click handler that sends the current message through the activity; SendEditorActionListener
 * reaches the same send path from the keyboard.
 */
package com.norvavik.amedigital.ui.chat.list;

import android.view.View;

final class SendClickListener implements View.OnClickListener {
    final ChatListActivity activity;

    SendClickListener(ChatListActivity chatListActivity) {
        this.activity = chatListActivity;
    }

    @Override
    public final void onClick(View view) {
        ChatListActivity.sendMessage(this.activity);
    }
}
