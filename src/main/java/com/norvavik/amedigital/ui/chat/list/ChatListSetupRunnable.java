/*
 * Runnable that wires the chat RecyclerView to a new adapter built from the given list, then
 * scrolls to the newest message. It stores the adapter on the activity, then attaches it, a
 * vertical linear layout manager and a default animator. It tells the activity the list is ready,
 * and finally notifies and scrolls using the view model's message count. The adapter gets the
 * activity's Picasso instance and two function references, ReopenListenerFunction and
 * OpenImageListenerFunction, that call back into the activity.
 */
package com.norvavik.amedigital.ui.chat.list;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

final class ChatListSetupRunnable implements Runnable {
    final ChatListActivity activity;
    final ArrayList list;

    ChatListSetupRunnable(ChatListActivity chatListActivity, ArrayList arrayList) {
        this.activity = chatListActivity;
        this.list = arrayList;
    }

    @Override
    public final void run() {
        ChatListActivity chatListActivity = this.activity;
        // The adapter is stored on the activity first, because the later steps read it back
        // through getChatAdapter rather than from a local.
        ChatListActivity.setChatAdapter(chatListActivity, new ChatAdapter(chatListActivity.getPicasso(), this.list, new ReopenListenerFunction(this.activity), new OpenImageListenerFunction(this.activity)));
        RecyclerView recyclerView = (RecyclerView) this.activity.findViewById(ResourceIds.rvChat);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvChat");
        recyclerView.setAdapter(ChatListActivity.getChatAdapter(this.activity));
        RecyclerView recyclerView2 = (RecyclerView) this.activity.findViewById(ResourceIds.rvChat);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rvChat");
        recyclerView2.setLayoutManager(new LinearLayoutManager(this.activity.getApplicationContext()));
        RecyclerView recyclerView3 = (RecyclerView) this.activity.findViewById(ResourceIds.rvChat);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "rvChat");
        recyclerView3.setItemAnimator(new DefaultItemAnimator());
        ChatListActivity.onChatListReady(this.activity);
        RecyclerView.Adapter adapter = ChatListActivity.getChatAdapter(this.activity);
        // getChatAdapter is checked for null here, but the scroll that follows runs either way.
        if (adapter != null) {
            // The index is the last message position: with three messages, position 2 is notified
            // and then scrolled to.
            adapter.notifyItemInserted(ChatListActivity.getViewModel(this.activity).getMessages().size() - 1);
        }
        ((RecyclerView) this.activity.findViewById(ResourceIds.rvChat)).scrollToPosition(ChatListActivity.getViewModel(this.activity).getMessages().size() - 1);
    }
}
