/*
 * Adds no fields or logic beyond a getViewType fixed at 2 for every instance.
 */
package com.norvavik.amedigital.ui.chat.list.item;

/**
 * Row reporting view type 2. Each subclass returns a different constant.
 */
public final class DateHeaderItem extends ChatListItem {
    @Override
    public int getViewType() {
        return 2;
    }
}
