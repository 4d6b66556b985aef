/*
 * Supplies GetChatUseCase instances to Dagger, holding providers for the post-execution thread and
 * chat API and building a new use case from their current values on every get() call.
 */
package com.norvavik.amedigital.usecase.chat;

import com.norvavik.amedigital.api.ChatApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChatFactory implements Factory<GetChatUseCase> {

    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<ChatApi> chatRepositoryProvider;

    public GetChatFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ChatApi> chatRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
    }

    public static GetChatFactory create(Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<ChatApi> chatRepositoryProvider) {
        return new GetChatFactory(postExecutionThreadProvider, chatRepositoryProvider);
    }

    @Override
    public GetChatUseCase get() {
        // Arguments go in constructor order, thread then chat API, and each provider is queried
        // once per call.
        return new GetChatUseCase(postExecutionThreadProvider.get(), chatRepositoryProvider.get());
    }
}
