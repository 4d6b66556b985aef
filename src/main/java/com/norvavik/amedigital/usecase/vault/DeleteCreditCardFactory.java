/*
 * Dagger factory that assembles DeleteCreditCard from two providers, one for the post-execution
 * thread and one for the credit card API.
 */
package com.norvavik.amedigital.usecase.vault;

import com.norvavik.amedigital.api.CreditCardApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteCreditCardFactory implements Factory<DeleteCreditCard> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CreditCardApi> vaultRepositoryProvider;

  public DeleteCreditCardFactory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CreditCardApi> vaultRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vaultRepositoryProvider = vaultRepositoryProvider;
  }

  /**
   * Each call asks both providers again and builds a new DeleteCreditCard, so this factory caches
   * no instance.
   */
  @Override
  public DeleteCreditCard get() {
    return new DeleteCreditCard(postExecutionThreadProvider.get(), vaultRepositoryProvider.get());
  }

  /**
   * Static entry point equal to the constructor: it only keeps the two providers and calls neither
   * of them.
   */
  public static DeleteCreditCardFactory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CreditCardApi> vaultRepositoryProvider) {
    return new DeleteCreditCardFactory(postExecutionThreadProvider, vaultRepositoryProvider);
  }
}
