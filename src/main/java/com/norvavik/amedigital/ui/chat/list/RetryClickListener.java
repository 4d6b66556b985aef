/*
 * Click handler that calls the activity's static retry entry point with the held activity, using
 * nothing from the clicked view.
 */
package com.norvavik.amedigital.ui.chat.list;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final ChatListActivity activity;

    RetryClickListener(ChatListActivity chatListActivity) {
        this.activity = chatListActivity;
    }

    @Override
    public final void onClick(View view) {
        ChatListActivity.retry(this.activity);
    }
}
