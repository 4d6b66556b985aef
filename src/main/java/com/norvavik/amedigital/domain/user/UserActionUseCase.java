package com.norvavik.amedigital.domain.user;

import com.norvavik.amedigital.usecase.UseCase;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.UserApi;

import g.b.b_2;

import i.f.b.j_2;

/**
 * Asks UserApi to resend the verification code. It extends UseCase, so it builds through
 * buildUseCaseCompletable rather than an observable.
 */
public final class UserActionUseCase extends UseCase<Void> {
  private final UserApi userRepository;

  public UserActionUseCase(PostExecutionThread postExecutionThread, UserApi userRepository) {
    super(postExecutionThread);
    j_2.b(postExecutionThread, "postExecutionThread");
    j_2.b(userRepository, "userRepository");
    this.userRepository = userRepository;
  }

  /**
   * The Void parameter is never read.
   */
  @Override
  public b_2 buildUseCaseCompletable(Void p) {
    return userRepository.resendVerificationCode();
  }
}
