/*
 * Dagger members injector that fills the activity's messageAlert field from a provider each time
 * injectMembers runs. The static injectDialogHelper does the assignment, so the field must be
 * visible within this package.
 */
package com.norvavik.amedigital.ui.mycontacts.select;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class SelectContactActivityMembersInjector implements MembersInjector<SelectContactActivity> {
  private final javax.inject.Provider<CustomAlertDialog> messageAlertProvider;

  public SelectContactActivityMembersInjector(javax.inject.Provider<CustomAlertDialog> messageAlertProvider) {
    this.messageAlertProvider = messageAlertProvider;
  }

  @Override
  public void injectMembers(SelectContactActivity instance) {
    // Whether this call gives a fresh dialog or a shared one depends on the provider's scope.
    injectDialogHelper(instance, messageAlertProvider.get());
  }

  public static void injectDialogHelper(SelectContactActivity instance, CustomAlertDialog dialogHelper) {
    instance.messageAlert = dialogHelper;
  }
}
