/*
 * Dagger factory that builds a new SelectContactViewModel on every get, taking a use case from the
 * provider each time.
 */
package com.norvavik.amedigital.ui.mycontacts.select;

import com.norvavik.amedigital.domain.user.SearchUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectContactViewModelFactory implements Factory<SelectContactViewModel> {
  private final Provider<SearchUserUseCase> provider;

  public SelectContactViewModelFactory(Provider<SearchUserUseCase> provider) {
    this.provider = provider;
  }

  /**
   * Static create mirrors the constructor for use by generated component code.
   */
  public static SelectContactViewModelFactory create(Provider<SearchUserUseCase> provider) {
    return new SelectContactViewModelFactory(provider);
  }

  @Override
  public SelectContactViewModel get() {
    return new SelectContactViewModel(provider.get());
  }
}
