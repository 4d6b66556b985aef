/*
 * Handles a swipe-to-refresh gesture on the transaction list. It shows the spinner, refreshes the
 * home data and reloads the list from the first page.
 */
package com.norvavik.amedigital.ui.main.balance.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   final BaseTransactionFragment fragment;

   @Override
   public final void onRefresh() {
      SwipeRefreshLayout layout = (SwipeRefreshLayout)this.fragment._$_findCachedViewById(ResourceIds.srTransactions);
      // Throws if the srTransactions view cannot be found, for example when the fragment has no
      // view.
      Intrinsics.checkExpressionValueIsNotNull(layout, "srTransactions");
      layout.setRefreshing(true);
      this.fragment.refreshHome();
      // The page is reset before loadPage reads it back, so a refresh always loads page 0.
      this.fragment.setPage(0);
      this.fragment.loadPage(this.fragment.getPage());
   }

   RefreshListener(BaseTransactionFragment fragment) {
      this.fragment = fragment;
   }
}
