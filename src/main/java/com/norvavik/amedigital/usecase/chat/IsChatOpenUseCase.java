/*
 * Answers synchronously from the chat API, returning its getHasUnreadMessages flag directly rather
 * than through an Rx stream, so no post-execution thread is involved.
 */
package com.norvavik.amedigital.usecase.chat;

import com.norvavik.amedigital.api.ChatApi;

import kotlin.jvm.internal.Intrinsics;

public final class IsChatOpenUseCase {

    private final ChatApi chatRepository;

    public IsChatOpenUseCase(ChatApi chatRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(chatRepository, "chatRepository");
        this.chatRepository = chatRepository;
    }

    public final boolean isChatOpen() {
        return chatRepository.getHasUnreadMessages();
    }
}
