package com.norvavik.amedigital.domain.user;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.UserApi;

import g.b.p;

import i.f.b.j_2;

/**
 * Emits the Boolean returned by userRepository.isUserBlocked. It takes no input.
 */
public final class CheckUserUseCase extends UseCaseExecutor<Boolean, Void> {
  private final UserApi userRepository;

  public CheckUserUseCase(PostExecutionThread postExecutionThread, UserApi userRepository) {
    super(postExecutionThread);
    j_2.b(postExecutionThread, "postExecutionThread");
    j_2.b(userRepository, "userRepository");
    this.userRepository = userRepository;
  }

  /**
   * The parameter is unused, so null is fine.
   */
  @Override
  public p<Boolean> buildUseCaseObservable(Void p) {
    return userRepository.isUserBlocked();
  }
}
