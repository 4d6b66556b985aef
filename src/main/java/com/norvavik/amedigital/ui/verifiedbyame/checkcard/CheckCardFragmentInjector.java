/*
 * Dagger members injector for CheckCardFragment: each injectMembers call takes one
 * CustomAlertDialog from the provider and stores it, through setMessageAlert, in the fragment's
 * public messageAlert field.
 */
package com.norvavik.amedigital.ui.verifiedbyame.checkcard;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class CheckCardFragmentInjector
  implements dagger.MembersInjector<CheckCardFragment>
{
   private final javax.inject.Provider<CustomAlertDialog> messageAlertProvider;

   public CheckCardFragmentInjector(javax.inject.Provider<CustomAlertDialog> messageAlertProvider) {
      this.messageAlertProvider = messageAlertProvider;
   }

   @Override
   public void injectMembers(CheckCardFragment instance) {
      setMessageAlert(instance, messageAlertProvider.get());
   }

  /**
   * Static, so it can be called without an injector instance; it replaces any dialog already set.
   */
  public static void setMessageAlert(CheckCardFragment paramCheckCardFragment, CustomAlertDialog paramCustomAlertDialog)
  {
    paramCheckCardFragment.messageAlert = paramCustomAlertDialog;
  }
}
