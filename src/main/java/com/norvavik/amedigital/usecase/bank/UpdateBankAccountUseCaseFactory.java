package com.norvavik.amedigital.usecase.bank;

import com.norvavik.amedigital.api.BankAccountApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of UpdateBankAccountUseCase use case.
 */
public final class UpdateBankAccountUseCaseFactory implements Factory<UpdateBankAccountUseCase> {

  /**
   * Providers are stored unresolved, and every call to get asks both of them again.
   */
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<BankAccountApi> bankRepositoryProvider;

  public UpdateBankAccountUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<BankAccountApi> bankRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.bankRepositoryProvider = bankRepositoryProvider;
  }

  public static UpdateBankAccountUseCaseFactory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<BankAccountApi> bankRepositoryProvider) {

    return new UpdateBankAccountUseCaseFactory(postExecutionThreadProvider, bankRepositoryProvider);
  }

  /**
   * Creates a new use case per call. The thread comes first and the bank API second, as the
   * constructor expects.
   */
  @Override
  public UpdateBankAccountUseCase get() {
    return new UpdateBankAccountUseCase(postExecutionThreadProvider.get(),
        bankRepositoryProvider.get());
  }
}
