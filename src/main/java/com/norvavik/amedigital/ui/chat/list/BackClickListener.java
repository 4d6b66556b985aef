/*
 * Click handler that forwards a tap to the held activity's onBackPressed, so the view acts like
 * the system back key.
 */
package com.norvavik.amedigital.ui.chat.list;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final ChatListActivity activity;

    BackClickListener(ChatListActivity chatListActivity) {
        this.activity = chatListActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
