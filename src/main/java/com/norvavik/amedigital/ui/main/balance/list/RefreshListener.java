package com.norvavik.amedigital.ui.main.balance.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Swipe-to-refresh: shows the spinner, refreshes home, resets paging and loads the first page.
 */
final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   final BaseTransactionFragment fragment;

   @Override
   public final void onRefresh() {
      SwipeRefreshLayout layout = (SwipeRefreshLayout)this.fragment._$_findCachedViewById(ResourceIds.srTransactions);
      Intrinsics.checkExpressionValueIsNotNull(layout, "srTransactions");
      layout.setRefreshing(true);
      BaseTransactionFragment.accessRefreshHome(this.fragment);
      // The page must be reset before loadPage, which reads the stored page back, so the reload
      // starts at page 0.
      BaseTransactionFragment.accessSetPage(this.fragment, 0);
      this.fragment.loadPage(BaseTransactionFragment.accessGetPage(this.fragment));
   }

   RefreshListener(BaseTransactionFragment fragment) {
      this.fragment = fragment;
   }
}
