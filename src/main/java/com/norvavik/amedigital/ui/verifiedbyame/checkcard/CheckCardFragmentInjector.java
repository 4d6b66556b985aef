package com.norvavik.amedigital.ui.verifiedbyame.checkcard;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

/**
 * Supplies the alert dialog that CheckCardFragment reads through getMessageAlert.
 */
public final class CheckCardFragmentInjector
  implements dagger.MembersInjector<CheckCardFragment>
{
  public static void setMessageAlert(CheckCardFragment paramCheckCardFragment, CustomAlertDialog paramCustomAlertDialog)
  {
    paramCheckCardFragment.messageAlert = paramCustomAlertDialog;
  }
}
