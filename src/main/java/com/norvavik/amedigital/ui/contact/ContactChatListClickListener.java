/*
 * Click listener that opens the chat list screen from the contact screen.
 */
package com.norvavik.amedigital.ui.contact;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.chat.list.ChatListActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class ContactChatListClickListener implements View.OnClickListener {
    final ContactActivity activity;

    @Override
    public final void onClick(View it) {
    // Clears the activity's FAQ email flag before the chat list is started.
    this.activity.setFaqEmail(false);
    IntentLauncher.instance.startActivity(this.activity, new Intent(this.activity, ChatListActivity.class));
    }
    ContactChatListClickListener(ContactActivity activity) {
        this.activity = activity;
    }
}
