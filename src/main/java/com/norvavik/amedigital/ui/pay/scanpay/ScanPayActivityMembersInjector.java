/*
 * Dagger members injector for ScanPayActivity: injectMembers takes a CustomAlertDialog from the
 * provider and stores it in the activity's public messageAlert field, which every alert the
 * activity shows depends on. The static helper assigns a dialog that has already been obtained.
 */
package com.norvavik.amedigital.ui.pay.scanpay;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class ScanPayActivityMembersInjector implements MembersInjector<ScanPayActivity> {
  private final javax.inject.Provider<CustomAlertDialog> messageAlertProvider;

  public ScanPayActivityMembersInjector(javax.inject.Provider<CustomAlertDialog> messageAlertProvider) {
    this.messageAlertProvider = messageAlertProvider;
  }

  @Override
  public void injectMembers(ScanPayActivity instance) {
    // Each injection calls get once; whether that yields a new dialog depends on how the provider
    // is bound.
    injectMessageAlert(instance, messageAlertProvider.get());
  }

  public static void injectMessageAlert(ScanPayActivity instance, CustomAlertDialog messageAlert) {
    instance.messageAlert = messageAlert;
  }
}
