/*
 * Adds no fields or logic beyond a getViewType fixed at 1 for every instance.
 */
package com.norvavik.amedigital.ui.chat.list.item;

/**
 * Row reporting view type 1. Each subclass returns a different constant.
 */
public final class AgentMessageItem extends ChatListItem {
    @Override
    public int getViewType() {
        return 1;
    }
}
