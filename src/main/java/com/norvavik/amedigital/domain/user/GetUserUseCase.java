/*
 * Loads the current user as a use case with no input. buildUseCaseObservable returns the Single
 * from getCurrentUser on the user API unchanged, and the Void argument is ignored.
 */
package com.norvavik.amedigital.domain.user;

import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.UserApi;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class GetUserUseCase extends UseCaseExecutor<User, Void> {
  private final UserApi userRepository;

  public GetUserUseCase(PostExecutionThread postExecutionThread, UserApi userRepository) {
    super(postExecutionThread);
    Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
    Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
    this.userRepository = userRepository;
  }

  @Override
  public Single<User> buildUseCaseObservable(Void p) {
    // Any value passed as p, including null, has no effect here.
    return userRepository.getCurrentUser();
  }
}
