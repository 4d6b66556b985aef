package com.norvavik.amedigital.ui.myaccount.ameplus;

import com.norvavik.amedigital.api.UserApi;

public final class BecomeAmePlusViewModelMembersInjector implements dagger.MembersInjector<BecomeAmePlusViewModel> {
   /**
    * Assigns the public sessionManager field directly. The factory calls it right after
    * construction.
    */
   public static void injectSession(BecomeAmePlusViewModel viewModel, UserApi sessionManager) {
      viewModel.sessionManager = sessionManager;
   }
}
