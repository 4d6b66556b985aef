/*
 * Chat list entry whose only behaviour is reporting the fixed view type 3.
 */
package com.norvavik.amedigital.ui.chat.list.item;

public final class ChatListDateItem extends ChatListItem {
    @Override
    public int getViewType() {
        return 3;
    }
}
