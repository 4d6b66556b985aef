/*
 * Binds a chat-list row that offers to reopen a chat. Each of its two buttons gets a click
 * listener built from this holder and the bound item. The reopen callback passed in at
 * construction can be read back through getReopenListener.
 */
package com.norvavik.amedigital.ui.chat.list.holder;

import android.view.View;
import android.widget.Button;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.model.chat.ReopenRequest;
import com.norvavik.amedigital.ui.chat.list.item.ChatListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReopenChatViewHolder extends ChatViewHolder {

  private final Function1<ReopenRequest, Unit> reopenListener;

  public ReopenChatViewHolder(View itemView, Function1<? super ReopenRequest, Unit> reopenListener) {
    super(itemView);
    // Narrowing the wildcard type holds here, because a function that accepts any supertype of
    // ReopenRequest also accepts ReopenRequest itself.
    this.reopenListener = (Function1<ReopenRequest, Unit>) reopenListener;
  }

  public final Function1<ReopenRequest, Unit> getReopenListener() {
    return reopenListener;
  }

  @Override
  public void bind(ChatListItem chatObject) {
    ((Button) itemView.findViewById(R.id.btReopenChat))
        .setOnClickListener(new ReopenTrueClickListener(this, chatObject));
    ((Button) itemView.findViewById(R.id.btNotReopenChat))
        .setOnClickListener(new ReopenFalseClickListener(this, chatObject));
  }
}
