/*
 * Fills the viewDialog field of a BecomeAmePlusFragment with a newly built CustomAlertDialog. The
 * static injectViewDialog can assign any dialog a caller supplies.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class AmePlusIntroFragmentMembersInjector implements dagger.MembersInjector<BecomeAmePlusFragment> {
   @Override
   public void injectMembers(BecomeAmePlusFragment fragment) {
      injectViewDialog(fragment, new CustomAlertDialog());
   }

   public static void injectViewDialog(BecomeAmePlusFragment fragment, CustomAlertDialog viewDialog) {
      fragment.viewDialog = viewDialog;
   }
}
