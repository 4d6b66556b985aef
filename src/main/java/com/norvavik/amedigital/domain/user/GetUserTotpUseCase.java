package com.norvavik.amedigital.domain.user;

import com.norvavik.amedigital.model.UserTOTP;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.UserApi;

import g.b.p;

import i.f.b.j_2;

/**
 * Fetches the current user's UserTOTP from UserApi. There is no input.
 */
public final class GetUserTotpUseCase extends UseCaseExecutor<UserTOTP, Void> {
  private final UserApi userRepository;

  public GetUserTotpUseCase(PostExecutionThread postExecutionThread, UserApi userRepository) {
    super(postExecutionThread);
    j_2.b(postExecutionThread, "postExecutionThread");
    j_2.b(userRepository, "userRepository");
    this.userRepository = userRepository;
  }

  /**
   * The parameter is ignored, so pass null.
   */
  @Override
  public p<UserTOTP> buildUseCaseObservable(Void p) {
    return userRepository.getUserTotp();
  }
}
