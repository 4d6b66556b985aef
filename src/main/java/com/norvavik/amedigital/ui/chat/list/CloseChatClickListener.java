/*
 * Click handler that dismisses the activity's Black Friday message alert and then finishes the
 * activity, which closes the chat screen.
 */
package com.norvavik.amedigital.ui.chat.list;

import android.view.View;

final class CloseChatClickListener implements View.OnClickListener {
    final ChatListActivity activity;

    CloseChatClickListener(ChatListActivity chatListActivity) {
        this.activity = chatListActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getMessageAlertBlackFriday().dismissDialog();
        this.activity.finish();
    }
}
