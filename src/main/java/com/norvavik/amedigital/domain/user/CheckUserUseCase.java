/*
 * Exposes the user API's blocked-status check as a use case that takes no input.
 * buildUseCaseObservable returns the Single from isUserBlocked directly, and the post-execution
 * thread is handed to the UseCaseExecutor superclass.
 */
package com.norvavik.amedigital.domain.user;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.UserApi;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class CheckUserUseCase extends UseCaseExecutor<Boolean, Void> {
  private final UserApi userRepository;

  public CheckUserUseCase(PostExecutionThread postExecutionThread, UserApi userRepository) {
    super(postExecutionThread);
    // These null checks run only after super has already been handed postExecutionThread.
    Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
    Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
    this.userRepository = userRepository;
  }

  @Override
  public Single<Boolean> buildUseCaseObservable(Void p) {
    return userRepository.isUserBlocked();
  }
}
