/*
 * Dagger members injector for TransactionDetailActivity. injectMembers takes one Picasso and one
 * CustomAlertDialog from their providers and writes them into the activity's picasso and
 * messageAlert fields. The two static helpers can also be called directly to set either field
 * alone.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

public final class TransactionDetailInjector implements MembersInjector<TransactionDetailActivity> {
   private final javax.inject.Provider<Picasso> picassoProvider;
   private final javax.inject.Provider<CustomAlertDialog> alertDialogProvider;

   public TransactionDetailInjector(javax.inject.Provider<Picasso> picassoProvider, javax.inject.Provider<CustomAlertDialog> alertDialogProvider) {
      this.picassoProvider = picassoProvider;
      this.alertDialogProvider = alertDialogProvider;
   }

   @Override
   public void injectMembers(TransactionDetailActivity instance) {
      injectPicasso(instance, picassoProvider.get());
      // injectPresenter sets messageAlert to the dialog; it fills no presenter field.
      injectPresenter(instance, alertDialogProvider.get());
   }

   public static void injectPicasso(TransactionDetailActivity activity, Picasso picasso) {
      activity.picasso = picasso;
   }

   public static void injectPresenter(TransactionDetailActivity activity, CustomAlertDialog alertDialog) {
      activity.messageAlert = alertDialog;
   }
}
