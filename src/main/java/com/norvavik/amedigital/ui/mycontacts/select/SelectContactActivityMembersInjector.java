package com.norvavik.amedigital.ui.mycontacts.select;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class SelectContactActivityMembersInjector implements MembersInjector<SelectContactActivity> {
  /**
   * Sets messageAlert directly, so that field must stay non-private for injection.
   */
  public static void injectDialogHelper(SelectContactActivity instance, CustomAlertDialog dialogHelper) {
    instance.messageAlert = dialogHelper;
  }
}
