/*
 * Exposes the chat history request as a use case. The post-execution thread goes to the base
 * executor, and buildUseCaseObservable forwards to getChatHistory, returning its
 * Single<ChatResponse> as is.
 */
package com.norvavik.amedigital.usecase.chat;

import com.norvavik.amedigital.api.ChatApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.chat.ChatResponse;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class GetChatUseCase extends UseCaseExecutor<ChatResponse, Void> {

    private final ChatApi chatRepository;

    public GetChatUseCase(PostExecutionThread postExecutionThread, ChatApi chatRepository) {
        super(postExecutionThread);
        // Null checks run after the base constructor, so the thread argument reaches super()
        // before it is validated.
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(chatRepository, "chatRepository");
        this.chatRepository = chatRepository;
    }

    @Override
    public Single<ChatResponse> buildUseCaseObservable(Void params) {
        // The Void parameter is passed along but never read, so null is the expected argument.
        return fetchChat(params);
    }

    private Single<ChatResponse> fetchChat(Void params) {
        return chatRepository.getChatHistory();
    }
}
