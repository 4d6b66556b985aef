/*
 * Sets up the shared transaction list for outgoing money. It uses OperationType.DEBIT, filters on
 * the SUCCESS, AUTHORIZED and REFUNDED statuses, and supplies the "out" welcome strings to
 * BaseTransactionFragment. View lookups are cached by id per instance and dropped when the view is
 * destroyed.
 */
package com.norvavik.amedigital.ui.main.balance.list;

import android.view.View;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.model.enums.OperationType;
import com.norvavik.amedigital.model.enums.TransactionStatus;

import java.util.ArrayList;
import java.util.HashMap;

public final class DebitTransactionsFragment extends BaseTransactionFragment {
   /**
    * Id-to-View cache, created on the first lookup.
    */
   private HashMap _$_findViewCache;

   @Override
   protected OperationType getOperationType() {
      return OperationType.DEBIT;
   }

   @Override
   protected ArrayList<String> getFilters() {
      // The filters match the credit tab; the two tabs differ only in operation type and welcome
      // text.
      ArrayList<String> filters = new ArrayList<>();
      // Enum names are added as plain strings, so renaming a TransactionStatus constant changes
      // the filter value.
      filters.add(TransactionStatus.SUCCESS.name());
      filters.add(TransactionStatus.AUTHORIZED.name());
      filters.add(TransactionStatus.REFUNDED.name());
      return filters;
   }

   @Override
   protected int getWelcomeFirstLine() {
      return R.string.home_welcome_message_dash_out1;
   }

   @Override
   protected int getWelcomeSecondLine() {
      return R.string.home_welcome_message_dash_out2;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Runs after super so no View from the destroyed hierarchy stays cached.
      this.clearFindViewByIdCache();
   }

   @Override
   public View _$_findCachedViewById(int viewId) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(viewId);
      // A miss, including a previously stored null, falls through to findViewById and re-caches
      // the result.
      if(view == null) {
         View rootView = this.getView();
         // No view means no lookup and no caching; null is returned.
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
