/*
 * Connects endless scrolling to the transaction fragment. Reaching the end of the list calls the
 * fragment's refresh(), while show and hide events are ignored.
 */
package com.norvavik.amedigital.ui.main.balance.list;

import com.norvavik.amedigital.ui.pagination.EndlessScrollListener;

public final class ReloadCallback extends EndlessScrollListener {
   final BaseTransactionFragment fragment;

   @Override
   public void onHide() {
   }

   @Override
   public void onLoadMore() {
      this.fragment.refresh();
   }

   @Override
   public void onShow() {
   }

   ReloadCallback(BaseTransactionFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
