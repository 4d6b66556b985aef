/*
 * Supplies GetBadgesUseCase instances to Dagger. It holds providers for the post-execution thread
 * and the chat API, and each get() call builds a fresh use case from whatever the two providers
 * return at that moment.
 */
package com.norvavik.amedigital.usecase.chat;

import com.norvavik.amedigital.api.ChatApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBadgesFactory implements Factory<GetBadgesUseCase> {

    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<ChatApi> chatRepositoryProvider;

    public GetBadgesFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ChatApi> chatRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
    }

    public static GetBadgesFactory create(Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<ChatApi> chatRepositoryProvider) {
        return new GetBadgesFactory(postExecutionThreadProvider, chatRepositoryProvider);
    }

    @Override
    public GetBadgesUseCase get() {
        // Provider order must match the use-case constructor: thread first, then chat API.
        return new GetBadgesUseCase(postExecutionThreadProvider.get(), chatRepositoryProvider.get());
    }
}
