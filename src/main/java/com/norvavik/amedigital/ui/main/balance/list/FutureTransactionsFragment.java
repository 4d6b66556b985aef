/*
 * Sets up the shared transaction list for pending entries. It filters on the HOLD and AUTHORIZED
 * statuses, returns a null operation type, and supplies the "future" welcome strings to
 * BaseTransactionFragment. Like the other tabs, it caches view lookups by id until the view is
 * destroyed.
 */
package com.norvavik.amedigital.ui.main.balance.list;

import android.view.View;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.model.enums.OperationType;
import com.norvavik.amedigital.model.enums.TransactionStatus;

import java.util.ArrayList;
import java.util.HashMap;

public final class FutureTransactionsFragment extends BaseTransactionFragment {
   /**
    * Per-instance cache from view id to View, created lazily.
    */
   private HashMap _$_findViewCache;

   @Override
   protected ArrayList<String> getFilters() {
      // A fresh list each call; AUTHORIZED also appears in the credit and debit filters.
      ArrayList<String> filters = new ArrayList<>();
      filters.add(TransactionStatus.HOLD.name());
      filters.add(TransactionStatus.AUTHORIZED.name());
      return filters;
   }

   @Override
   protected OperationType getOperationType() {
      // Returns null rather than a specific operation type, the same as the all-transactions tab.
      return null;
   }

   @Override
   protected int getWelcomeFirstLine() {
      return R.string.home_welcome_message_dash_future1;
   }

   @Override
   protected int getWelcomeSecondLine() {
      return R.string.home_welcome_message_dash_future2;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clears cached Views so they are not reused once the view is recreated.
      this.clearFindViewByIdCache();
   }

   @Override
   public View _$_findCachedViewById(int viewId) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(viewId);
      // On a miss, the view is looked up in the current root and stored even if the result is
      // null.
      if(view == null) {
         View rootView = this.getView();
         if(rootView == null) {
            return null;
         }

         view = rootView.findViewById(viewId);
         this._$_findViewCache.put(viewId, view);
      }

      return view;
   }

   @Override
   public void clearFindViewByIdCache() {
      if(this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }
}
