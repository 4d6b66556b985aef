/*
 * Runs resendVerificationCode on the user API as a Completable use case that takes no input.
 */
package com.norvavik.amedigital.domain.user;

import com.norvavik.amedigital.usecase.UseCase;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.UserApi;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

public final class UserActionUseCase extends UseCase<Void> {
  private final UserApi userRepository;

  public UserActionUseCase(PostExecutionThread postExecutionThread, UserApi userRepository) {
    super(postExecutionThread);
    Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
    Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
    this.userRepository = userRepository;
  }

  @Override
  public Completable buildUseCaseCompletable(Void p) {
    // The Void argument is ignored, and the repository's Completable is returned unchanged.
    return userRepository.resendVerificationCode();
  }
}
