package com.norvavik.amedigital.usecase.chat;

import com.norvavik.amedigital.api.ChatApi;

import i.f.b.j_2;

/**
 * Synchronous use case: returns a plain boolean from the repository, with no stream and no
 * PostExecutionThread.
 */
public final class IsChatOpenUseCase {

    private final ChatApi chatRepository;

    public IsChatOpenUseCase(ChatApi chatRepository) {
        super();
        j_2.b(chatRepository, "chatRepository");
        this.chatRepository = chatRepository;
    }

    public final boolean isChatOpen() {
        return chatRepository.hasUnreadMessages();
    }
}
