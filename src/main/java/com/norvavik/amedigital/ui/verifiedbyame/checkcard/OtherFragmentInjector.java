/*
 * Dagger members injector for VerifiedByAmeValidateFragment: each injection takes a fresh
 * CustomAlertDialog from the provider and writes it to the fragment's messageAlert field through
 * the static setMessageAlert.
 */
package com.norvavik.amedigital.ui.verifiedbyame.checkcard;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class OtherFragmentInjector
  implements dagger.MembersInjector<VerifiedByAmeValidateFragment>
{
   private final javax.inject.Provider<CustomAlertDialog> messageAlertProvider;

   public OtherFragmentInjector(javax.inject.Provider<CustomAlertDialog> messageAlertProvider) {
      this.messageAlertProvider = messageAlertProvider;
   }

   @Override
   public void injectMembers(VerifiedByAmeValidateFragment instance) {
      setMessageAlert(instance, messageAlertProvider.get());
   }

  /**
   * Static, so it can run without an injector instance; it overwrites any dialog already held.
   */
  public static void setMessageAlert(VerifiedByAmeValidateFragment paramVerifiedByAmeValidateFragment, CustomAlertDialog paramCustomAlertDialog)
  {
    paramVerifiedByAmeValidateFragment.messageAlert = paramCustomAlertDialog;
  }
}
