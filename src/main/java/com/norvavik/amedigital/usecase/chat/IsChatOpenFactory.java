/*
 * Supplies IsChatOpenUseCase instances to Dagger from a single chat API provider, creating a new
 * use case on each get() call.
 */
package com.norvavik.amedigital.usecase.chat;

import com.norvavik.amedigital.api.ChatApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsChatOpenFactory implements Factory<IsChatOpenUseCase> {

    private final Provider<ChatApi> chatRepositoryProvider;

    public IsChatOpenFactory(Provider<ChatApi> chatRepositoryProvider) {
        this.chatRepositoryProvider = chatRepositoryProvider;

    }

    public static IsChatOpenFactory create(Provider<ChatApi> chatRepositoryProvider) {
        return new IsChatOpenFactory(chatRepositoryProvider);
    }

    @Override
    public IsChatOpenUseCase get() {
        // Only the chat API is needed, because this use case takes no post-execution thread.
        return new IsChatOpenUseCase(chatRepositoryProvider.get());
    }
}
