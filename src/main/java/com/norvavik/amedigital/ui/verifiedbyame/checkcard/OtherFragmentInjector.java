package com.norvavik.amedigital.ui.verifiedbyame.checkcard;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

/**
 * Supplies the alert dialog that VerifiedByAmeValidateFragment reads through getMessageAlert.
 */
public final class OtherFragmentInjector
  implements dagger.MembersInjector<VerifiedByAmeValidateFragment>
{
  public static void setMessageAlert(VerifiedByAmeValidateFragment paramVerifiedByAmeValidateFragment, CustomAlertDialog paramCustomAlertDialog)
  {
    paramVerifiedByAmeValidateFragment.messageAlert = paramCustomAlertDialog;
  }
}
