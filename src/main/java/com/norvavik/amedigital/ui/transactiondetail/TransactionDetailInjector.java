package com.norvavik.amedigital.ui.transactiondetail;

import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

/**
 * Field injection for TransactionDetailActivity, where each static method writes one field
 * directly.
 */
public final class TransactionDetailInjector implements MembersInjector<TransactionDetailActivity> {
   public static void injectPicasso(TransactionDetailActivity activity, Picasso picasso) {
      activity.picasso = picasso;
   }

   /**
    * Sets messageAlert from the CustomAlertDialog; no presenter is involved.
    */
   public static void injectPresenter(TransactionDetailActivity activity, CustomAlertDialog alertDialog) {
      activity.messageAlert = alertDialog;
   }
}
