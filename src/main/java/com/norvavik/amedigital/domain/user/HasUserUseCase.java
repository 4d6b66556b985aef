/*
 * Provides a use case that takes no input and emits whether the user is enabled, as a Boolean
 * Single taken from the user API. The post-execution thread goes to the UseCaseExecutor base
 * class, and the API is kept for building that Single.
 */
package com.norvavik.amedigital.domain.user;

import com.norvavik.amedigital.api.UserApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import kotlin.jvm.internal.Intrinsics;

public final class HasUserUseCase extends UseCaseExecutor<Boolean, Void> {

    private final UserApi userRepository;

    public HasUserUseCase(PostExecutionThread postExecutionThread,
                          UserApi userRepository) {
        super(postExecutionThread);
        // These null checks run after the super call, so the base class has already received the
        // thread before a null argument is rejected.
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");

        this.userRepository = userRepository;
    }

    @Override
    public io.reactivex.Single<Boolean> buildUseCaseObservable(Void aVoid) {
        // The Void input is ignored. This method only forwards to buildHasUserObservable, so both
        // return the same repository Single.
        return buildHasUserObservable(aVoid);
    }

    public io.reactivex.Single<Boolean> buildHasUserObservable(Void aVoid) {
        return userRepository.isUserEnabled();
    }
}
