/*
 * Adds no fields or logic beyond a getViewType fixed at 0 for every instance.
 */
package com.norvavik.amedigital.ui.chat.list.item;

/**
 * Row reporting view type 0. Each subclass returns a different constant.
 */
public final class UserMessageItem extends ChatListItem {
    @Override
    public int getViewType() {
        return 0;
    }
}
