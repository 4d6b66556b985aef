/*
 * Fetches the current user's TOTP data as a use case with no parameters. buildUseCaseObservable
 * forwards to getUserTotp on the user API and returns that Single unchanged.
 */
package com.norvavik.amedigital.domain.user;

import com.norvavik.amedigital.model.UserTOTP;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.UserApi;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class GetUserTotpUseCase extends UseCaseExecutor<UserTOTP, Void> {
  private final UserApi userRepository;

  public GetUserTotpUseCase(PostExecutionThread postExecutionThread, UserApi userRepository) {
    super(postExecutionThread);
    Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
    // A null repository fails here at construction rather than later, when the Single is built.
    Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
    this.userRepository = userRepository;
  }

  @Override
  public Single<UserTOTP> buildUseCaseObservable(Void p) {
    return userRepository.getUserTotp();
  }
}
