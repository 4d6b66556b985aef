/*
 * Adds no fields or logic beyond a getViewType fixed at 5 for every instance.
 */
package com.norvavik.amedigital.ui.chat.list.item;

/**
 * Row reporting view type 5. Each subclass returns a different constant.
 */
public final class AgentAttachmentItem extends ChatListItem {
    @Override
    public int getViewType() {
        return 5;
    }
}
