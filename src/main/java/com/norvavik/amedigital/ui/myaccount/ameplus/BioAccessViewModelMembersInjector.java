package com.norvavik.amedigital.ui.myaccount.ameplus;

import com.norvavik.amedigital.api.UserApi;

public final class BioAccessViewModelMembersInjector implements dagger.MembersInjector<BioAccessViewModel> {
   /**
    * Assigns the public sessionManager field directly. The factory calls it after construction.
    */
   public static void injectSession(BioAccessViewModel viewModel, UserApi sessionManager) {
      viewModel.sessionManager = sessionManager;
   }
}
