/*
 * Function that looks up the activity's ChatViewModel through ViewModelProviders using the
 * activity's own factory, so repeated calls within that activity's scope return the same stored
 * instance instead of building a new one.
 */
package com.norvavik.amedigital.ui.chat.list;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ChatViewModelLazy extends Lambda<ChatViewModel> implements Function0<ChatViewModel> {
    final ChatListActivity activity;

    @Override
    public final ChatViewModel invoke() {
        BaseActivity baseActivity = this.activity;
        return ViewModelProviders.of(baseActivity, baseActivity.getViewModelFactory()).get(ChatViewModel.class);
    }

    ChatViewModelLazy(ChatListActivity chatListActivity) {
        super(0);
        this.activity = chatListActivity;
    }
}
