/*
 * Click handler that opens the external order address of one transaction. It wraps the address in
 * a VIEW intent and launches it through IntentLauncher from the activity.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.util.IntentLauncher;

final class OpenOrderUrlClickListener implements View.OnClickListener {
   final TransactionDetailActivity activity;
   final Transaction transaction;

   OpenOrderUrlClickListener(TransactionDetailActivity activity, Transaction transaction) {
      this.activity = activity;
      this.transaction = transaction;
   }

   @Override
   public final void onClick(View view) {
      // If getAttributes or getExternalOrder returns null, this chain throws NullPointerException
      // before any intent is built.
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.transaction.getAttributes().getExternalOrder().getUrl()));
      IntentLauncher.instance.startActivity(this.activity, intent);
   }
}
