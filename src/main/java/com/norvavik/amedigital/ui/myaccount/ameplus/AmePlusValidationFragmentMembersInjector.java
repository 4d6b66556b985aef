package com.norvavik.amedigital.ui.myaccount.ameplus;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class AmePlusValidationFragmentMembersInjector implements f.b_2<ConfirmAmePlusFragment> {
   /**
    * Assigns the dialog straight into ConfirmAmePlusFragment's viewDialog field.
    */
   public static void injectViewDialog(ConfirmAmePlusFragment fragment, CustomAlertDialog viewDialog) {
      fragment.viewDialog = viewDialog;
   }
}
