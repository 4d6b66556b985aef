package com.norvavik.amedigital.ui.myaccount.alterpassword;

import com.norvavik.amedigital.repository.AuthRepository;

/**
 * Builds a fresh AlterPasswordViewModel on every get(), taking the AuthRepository from the
 * provider at that call, not at construction.
 */
public final class AlterPasswordViewModelFactory implements f.b.d_2<AlterPasswordViewModel> {
   private final h.a.a_2<AuthRepository> repositoryProvider;

   public AlterPasswordViewModelFactory(h.a.a_2<AuthRepository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   public static AlterPasswordViewModelFactory create(h.a.a_2<AuthRepository> repositoryProvider) {
      return new AlterPasswordViewModelFactory(repositoryProvider);
   }

   @Override
   public AlterPasswordViewModel get() {
      return new AlterPasswordViewModel(this.repositoryProvider.get());
   }
}
