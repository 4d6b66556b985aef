/*
 * Click handler that dismisses the activity's message alert and then finishes the activity, ending
 * the chat screen.
 */
package com.norvavik.amedigital.ui.chat.list;

import android.view.View;

final class ChatCloseClickListener implements View.OnClickListener {
    final ChatListActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.getMessageAlert().dismissDialog();
        this.activity.finish();
    }

    ChatCloseClickListener(ChatListActivity activity) {
        this.activity = activity;
    }
}
