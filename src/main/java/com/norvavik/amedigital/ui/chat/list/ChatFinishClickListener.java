/*
 * Click handler that dismisses the activity's message alert and then finishes the activity, doing
 * the same two steps in the same order as ChatCloseClickListener.
 */
package com.norvavik.amedigital.ui.chat.list;

import android.view.View;

final class ChatFinishClickListener implements View.OnClickListener {
    final ChatListActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.getMessageAlert().dismissDialog();
        this.activity.finish();
    }

    ChatFinishClickListener(ChatListActivity activity) {
        this.activity = activity;
    }
}
