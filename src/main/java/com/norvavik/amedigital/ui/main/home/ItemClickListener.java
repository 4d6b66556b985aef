/*
 * Click listener for a transaction row that reports the view holder's itemView and a position to
 * an OnItemClickListener. The position is the one passed at construction, not looked up when the
 * click happens.
 */
package com.norvavik.amedigital.ui.main.home;

import android.view.View;

import com.norvavik.amedigital.presentation.listener.OnItemClickListener;

final class ItemClickListener implements View.OnClickListener {
   final TransactionAdapter.TransactionViewHolder viewHolder;

   final OnItemClickListener handler;

   final int position;

   @Override
   public final void onClick(View view) {
      OnItemClickListener handler = this.handler;
      View itemView = this.viewHolder.itemView;
      // Throws if the view holder's itemView is null rather than passing null to the handler.
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      handler.onItemClick(itemView, this.position);
   }

   ItemClickListener(TransactionAdapter.TransactionViewHolder viewHolder, OnItemClickListener handler, int position) {
      this.viewHolder = viewHolder;
      this.handler = handler;
      this.position = position;
   }
}
