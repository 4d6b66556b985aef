/*
 * Gives each ConfirmAmePlusFragment passed to injectMembers a new CustomAlertDialog in its
 * viewDialog field. It does this through the static injectViewDialog setter, which accepts any
 * dialog.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class AmePlusValidationFragmentMembersInjector implements dagger.MembersInjector<ConfirmAmePlusFragment> {
   @Override
   public void injectMembers(ConfirmAmePlusFragment fragment) {
      injectViewDialog(fragment, new CustomAlertDialog());
   }

   public static void injectViewDialog(ConfirmAmePlusFragment fragment, CustomAlertDialog viewDialog) {
      fragment.viewDialog = viewDialog;
   }
}
