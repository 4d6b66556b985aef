/*
 * Click handler for the clear-chat confirmation: it closes the activity's shared message alert,
 * then asks the view model to clear the chat.
 */
package com.norvavik.amedigital.ui.chat.list;

import android.view.View;

final class ClearChatClickListener implements View.OnClickListener {
    final ChatListActivity activity;

    ClearChatClickListener(ChatListActivity chatListActivity) {
        this.activity = chatListActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getMessageAlert().dismissDialog();
        ChatListActivity.getViewModel(this.activity).clearChat();
    }
}
