/*
 * Opens TransactionDetailActivity for a tapped row. It passes the id of the adapter item at that
 * position under KEY_TRANSACTION_ID and starts the activity through IntentLauncher with the
 * fragment's host activity.
 */
package com.norvavik.amedigital.ui.main.balance.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.presentation.listener.OnItemClickListener;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;
import com.norvavik.amedigital.util.IntentLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionItemClickListener implements OnItemClickListener {
   final BaseTransactionFragment fragment;

   @Override
   public void onItemClick(View view, int position) {
      // Throws if the clicked view is null.
      Intrinsics.checkParameterIsNotNull(view, "view");
      Context context = this.fragment.getContext();
      // A fragment with no context fails here with a NullPointerException from throwNpe, so the
      // following throw is never reached.
      if(context == null) {
         Intrinsics.throwNpe();
         throw null;
      }

      Intent intent = new Intent(context, TransactionDetailActivity.class);
      // The position indexes the adapter's current items, so it has to be within the adapter's
      // range.
      intent.putExtra("KEY_TRANSACTION_ID", this.fragment.getAdapter().getItem(position).getId());
      IntentLauncher.INSTANCE.startActivity(this.fragment.getActivity(), intent);
   }

   TransactionItemClickListener(BaseTransactionFragment fragment) {
      this.fragment = fragment;
   }
}
