package com.norvavik.amedigital.ui.myaccount.ameplus;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class AmePlusValidationFragmentMembersInjector implements dagger.MembersInjector<ConfirmAmePlusFragment> {
   /**
    * Assigns the dialog straight into ConfirmAmePlusFragment's viewDialog field.
    */
   public static void injectViewDialog(ConfirmAmePlusFragment fragment, CustomAlertDialog viewDialog) {
      fragment.viewDialog = viewDialog;
   }
}
