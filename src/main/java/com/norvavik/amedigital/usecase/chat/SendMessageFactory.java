package com.norvavik.amedigital.usecase.chat;

import com.norvavik.amedigital.api.ChatApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SendMessageUseCase from a thread provider and a ChatApi provider.
 */
public final class SendMessageFactory implements Factory<SendMessageUseCase> {

    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<ChatApi> chatRepositoryProvider;

    public SendMessageFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ChatApi> chatRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
    }

    /**
     * Static shorthand for the constructor; it only stores the providers and does not call them.
     */
    public static SendMessageFactory create(Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<ChatApi> chatRepositoryProvider) {
        return new SendMessageFactory(postExecutionThreadProvider, chatRepositoryProvider);
    }

    @Override
    public SendMessageUseCase get() {
        // Each call asks both providers again and returns a new use case, so nothing is cached
        // here.
        return new SendMessageUseCase(postExecutionThreadProvider.get(), chatRepositoryProvider.get());
    }
}
