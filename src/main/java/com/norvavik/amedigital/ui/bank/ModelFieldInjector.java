package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

public final class ModelFieldInjector implements dagger.MembersInjector<BankCashInFragment> {
  /**
   * Writes the dialog straight into the fragment field, exactly as passed.
   */
  public static void injectMessageAlert(final BankCashInFragment instance, final CustomAlertDialog messageAlert) {
    instance.messageAlert = messageAlert;
  }
}
