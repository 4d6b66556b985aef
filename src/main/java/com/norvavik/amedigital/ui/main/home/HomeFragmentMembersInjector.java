/*
 * Dagger members injector that puts the three dialogs into a HomeFragment's public fields.
 * injectMembers takes one instance from each provider and hands it to the static inject methods,
 * which can also be called on their own.
 */
package com.norvavik.amedigital.ui.main.home;

import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.dialog.NpsCommentDialog;
import com.norvavik.amedigital.dialog.NpsScoreDialog;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<CustomAlertDialog> messageAlertProvider;

  private final Provider<NpsScoreDialog> npsDialogProvider;

  private final Provider<NpsCommentDialog> npsCommentDialogProvider;

  public HomeFragmentMembersInjector(
      Provider<CustomAlertDialog> messageAlertProvider, Provider<NpsScoreDialog> npsDialogProvider,
      Provider<NpsCommentDialog> npsCommentDialogProvider) {
    this.messageAlertProvider = messageAlertProvider;
    this.npsDialogProvider = npsDialogProvider;
    this.npsCommentDialogProvider = npsCommentDialogProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each provider is asked once per injection, in field order.
    injectMessageAlert(instance, messageAlertProvider.get());
    injectNpsDialog(instance, npsDialogProvider.get());
    injectNpsCommentDialog(instance, npsCommentDialogProvider.get());
  }

  public static void injectMessageAlert(HomeFragment instance, CustomAlertDialog messageAlert) {
    instance.messageAlert = messageAlert;
  }

  public static void injectNpsDialog(HomeFragment instance, NpsScoreDialog npsDialog) {
    instance.npsDialog = npsDialog;
  }

  public static void injectNpsCommentDialog(HomeFragment instance, NpsCommentDialog npsCommentDialog) {
    instance.npsCommentDialog = npsCommentDialog;
  }
}
