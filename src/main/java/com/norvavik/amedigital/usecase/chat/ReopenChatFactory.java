/*
 * Supplies ReopenChatUseCase instances to Dagger, keeping providers for the post-execution thread
 * and chat API and building a fresh use case from both on every get() call.
 */
package com.norvavik.amedigital.usecase.chat;

import com.norvavik.amedigital.api.ChatApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReopenChatFactory implements Factory<ReopenChatUseCase> {

    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<ChatApi> chatRepositoryProvider;

    public ReopenChatFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ChatApi> chatRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
    }

    /**
     * Static equivalent of the constructor, with no logic of its own.
     */
    public static ReopenChatFactory create(Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<ChatApi> chatRepositoryProvider) {
        return new ReopenChatFactory(postExecutionThreadProvider, chatRepositoryProvider);
    }

    @Override
    public ReopenChatUseCase get() {
        // Thread provider first, chat API second, matching the use-case constructor.
        return new ReopenChatUseCase(postExecutionThreadProvider.get(), chatRepositoryProvider.get());
    }
}
