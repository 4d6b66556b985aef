/*
 * Adds no fields or logic beyond a getViewType fixed at 4 for every instance.
 */
package com.norvavik.amedigital.ui.chat.list.item;

/**
 * Row reporting view type 4. Each subclass returns a different constant.
 */
public final class UserAttachmentItem extends ChatListItem {
    @Override
    public int getViewType() {
        return 4;
    }
}
