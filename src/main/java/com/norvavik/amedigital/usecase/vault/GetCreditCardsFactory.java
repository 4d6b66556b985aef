/*
 * Dagger factory that assembles GetCreditCards from a provider of the post-execution thread and a
 * provider of the credit card API.
 */
package com.norvavik.amedigital.usecase.vault;

import com.norvavik.amedigital.api.CreditCardApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCreditCardsFactory implements Factory<GetCreditCards> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CreditCardApi> vaultRepositoryProvider;

  public GetCreditCardsFactory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CreditCardApi> vaultRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vaultRepositoryProvider = vaultRepositoryProvider;
  }

  /**
   * Every call reads both providers afresh and returns a new GetCreditCards, so no instance is
   * shared between calls.
   */
  @Override
  public GetCreditCards get() {
    return new GetCreditCards(postExecutionThreadProvider.get(), vaultRepositoryProvider.get());
  }

  /**
   * Static shortcut for the constructor; it stores the providers without calling them.
   */
  public static GetCreditCardsFactory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CreditCardApi> vaultRepositoryProvider) {
    return new GetCreditCardsFactory(postExecutionThreadProvider, vaultRepositoryProvider);
  }
}
