/*
 * Click handler that dismisses the message alert, posts a new GoHomeEvent on the default EventBus
 * to any registered subscribers, and then runs the activity's back navigation, in that order.
 */
package com.norvavik.amedigital.ui.chat.list;

import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoHomeEvent;

final class ChatGoHomeClickListener implements View.OnClickListener {
    final ChatListActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.getMessageAlert().dismissDialog();
        org.greenrobot.eventbus.EventBus.getDefault().post(new GoHomeEvent());
        this.activity.onBackPressed();
    }

    ChatGoHomeClickListener(ChatListActivity activity) {
        this.activity = activity;
    }
}
