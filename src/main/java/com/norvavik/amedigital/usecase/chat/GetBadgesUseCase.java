/*
 * Wraps the chat API's badge request as a use case. The post-execution thread goes to the base
 * executor, and buildUseCaseObservable hands back the API's Single<BadgeResponse> unchanged,
 * taking no parameters.
 */
package com.norvavik.amedigital.usecase.chat;

import com.norvavik.amedigital.api.ChatApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.chat.BadgeResponse;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class GetBadgesUseCase extends UseCaseExecutor<BadgeResponse, Void> {

    private final ChatApi chatRepository;

    public GetBadgesUseCase(PostExecutionThread postExecutionThread, ChatApi chatRepository) {
        super(postExecutionThread);
        // Both arguments are checked for null after super() runs, so a null thread reaches the
        // base constructor before this check fails.
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(chatRepository, "chatRepository");
        this.chatRepository = chatRepository;
    }

    @Override
    public Single<BadgeResponse> buildUseCaseObservable(Void params) {
        return fetchBadges(params);
    }


    private Single<BadgeResponse> fetchBadges(Void params) {
        return chatRepository.getChatBadge();
    }
}
