package com.norvavik.amedigital.usecase.bank;

import com.norvavik.amedigital.api.BankAccountApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of GetBankAccountUseCase2 use case.
 */
public final class GetBankAccountUseCaseFactory2 implements Factory<GetBankAccountUseCase2> {

  /**
   * Providers are stored unresolved, and every call to get asks both of them again.
   */
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<BankAccountApi> bankRepositoryProvider;

  public GetBankAccountUseCaseFactory2(Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<BankAccountApi> bankRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.bankRepositoryProvider = bankRepositoryProvider;
  }

  public static GetBankAccountUseCaseFactory2 create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<BankAccountApi> bankRepositoryProvider) {

    return new GetBankAccountUseCaseFactory2(postExecutionThreadProvider, bankRepositoryProvider);
  }

  /**
   * Creates a new use case per call. The thread comes first and the bank API second, as the
   * constructor expects.
   */
  @Override
  public GetBankAccountUseCase2 get() {
    return new GetBankAccountUseCase2(postExecutionThreadProvider.get(),
        bankRepositoryProvider.get());
  }
}
