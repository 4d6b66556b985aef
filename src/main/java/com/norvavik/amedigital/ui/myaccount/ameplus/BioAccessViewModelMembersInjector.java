/*
 * Sets the sessionManager field of an existing BioAccessViewModel. injectMembers takes a UserApi
 * from its provider, while the static injectSession, which the factory also calls, accepts one
 * directly.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import com.norvavik.amedigital.api.UserApi;

public final class BioAccessViewModelMembersInjector implements dagger.MembersInjector<BioAccessViewModel> {
   private final javax.inject.Provider<UserApi> sessionProvider;

   public BioAccessViewModelMembersInjector(javax.inject.Provider<UserApi> sessionProvider) {
      this.sessionProvider = sessionProvider;
   }

   @Override
   public void injectMembers(BioAccessViewModel viewModel) {
      injectSession(viewModel, this.sessionProvider.get());
   }

   public static void injectSession(BioAccessViewModel viewModel, UserApi sessionManager) {
      viewModel.sessionManager = sessionManager;
   }
}
