/*
 * Sets the sessionManager field of an existing BecomeAmePlusViewModel. injectMembers takes a
 * UserApi from the provider, while the static injectSession, also called by the factory, takes one
 * directly.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import com.norvavik.amedigital.api.UserApi;

public final class BecomeAmePlusViewModelMembersInjector implements dagger.MembersInjector<BecomeAmePlusViewModel> {
   private final javax.inject.Provider<UserApi> sessionProvider;

   public BecomeAmePlusViewModelMembersInjector(javax.inject.Provider<UserApi> sessionProvider) {
      this.sessionProvider = sessionProvider;
   }

   @Override
   public void injectMembers(BecomeAmePlusViewModel viewModel) {
      injectSession(viewModel, this.sessionProvider.get());
   }

   public static void injectSession(BecomeAmePlusViewModel viewModel, UserApi sessionManager) {
      viewModel.sessionManager = sessionManager;
   }
}
