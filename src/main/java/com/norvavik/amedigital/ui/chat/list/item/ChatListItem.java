/*
 * Base for chat list entries. Each subclass reports an int view type, and every entry carries one
 * optional Message, which stays null until setMessage is called. The Companion has no members.
 */
package com.norvavik.amedigital.ui.chat.list.item;

import com.norvavik.amedigital.model.chat.Message;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ChatListItem {
    public static final Companion Companion = new Companion(null);
    public abstract int getViewType();

    private Message message;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public final Message getMessage() {
        return this.message;
    }

    public final void setMessage(Message message) {
        this.message = message;
    }
}
