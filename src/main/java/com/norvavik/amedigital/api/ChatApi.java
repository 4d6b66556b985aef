package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.chat.BadgeResponse;
import com.norvavik.amedigital.model.chat.ChatResponse;
import com.norvavik.amedigital.model.chat.NewMessageRequest;
import com.norvavik.amedigital.model.chat.ReopenRequest;

import java.io.File;

import l.T;

/**
 * Chat calls are wrapped except getHasUnreadMessages, which returns a plain boolean directly.
 */
public interface ChatApi {

    g.b.p<ChatResponse> getChatHistory();

    g.b.p<T> sendChatMessage(NewMessageRequest request);

    /**
     * Same request type as sendChatMessage, with a File attached as a second argument.
     */
    g.b.p<T> sendChatMessageWithFile(
        NewMessageRequest request,
        File file
    );

    g.b.p<T> reopenChat(ReopenRequest request);

    /**
     * Returns boolean synchronously, so callers get no g.b.p to subscribe to.
     */
    boolean getHasUnreadMessages();

    g.b.p<BadgeResponse> getChatBadge();
}
