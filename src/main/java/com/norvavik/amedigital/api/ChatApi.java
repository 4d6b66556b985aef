/*
 * Declares chat calls. History and badge reads return typed Singles, while send and reopen calls
 * emit a raw okhttp3 ResponseBody that the caller must read.
 */
package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.chat.BadgeResponse;
import com.norvavik.amedigital.model.chat.ChatResponse;
import com.norvavik.amedigital.model.chat.NewMessageRequest;
import com.norvavik.amedigital.model.chat.ReopenRequest;

import java.io.File;

import okhttp3.ResponseBody;

public interface ChatApi {

    io.reactivex.Single<ChatResponse> getChatHistory();

    io.reactivex.Single<ResponseBody> sendChatMessage(NewMessageRequest request);

    /**
     * Takes the same NewMessageRequest as sendChatMessage plus a java.io.File, and emits the same
     * untyped ResponseBody.
     */
    io.reactivex.Single<ResponseBody> sendChatMessageWithFile(
        NewMessageRequest request,
        File file
    );

    /**
     * Reopening also yields an untyped ResponseBody rather than a model object.
     */
    io.reactivex.Single<ResponseBody> reopenChat(ReopenRequest request);

    /**
     * Returns boolean synchronously, so callers get no io.reactivex.Single to subscribe to.
     */
    boolean getHasUnreadMessages();

    io.reactivex.Single<BadgeResponse> getChatBadge();
}
