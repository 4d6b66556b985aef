/*
 * Sets up the shared transaction list for the "all" tab. It hands BaseTransactionFragment an empty
 * status filter list, a null operation type and the all-tab welcome strings through its hook
 * methods. It also keeps a per-instance cache of view lookups, which is emptied whenever the
 * fragment's view is destroyed.
 */
package com.norvavik.amedigital.ui.main.balance.list;

import android.view.View;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.model.enums.OperationType;

import java.util.ArrayList;
import java.util.HashMap;

public final class AllTransactionsFragment extends BaseTransactionFragment {
   /**
    * Maps view ids to found Views; created lazily on the first lookup.
    */
   private HashMap _$_findViewCache;

   @Override
   protected ArrayList<String> getFilters() {
      return new ArrayList<>();
   }

   @Override
   protected OperationType getOperationType() {
      return null;
   }

   @Override
   protected int getWelcomeFirstLine() {
      return R.string.home_welcome_message_dash_all1;
   }

   @Override
   protected int getWelcomeSecondLine() {
      return R.string.home_welcome_message_dash_all2;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing after the view is destroyed keeps a recreated view hierarchy from being served
      // Views of the old one.
      this.clearFindViewByIdCache();
   }

   @Override
   public View _$_findCachedViewById(int viewId) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(viewId);
      // A stored null counts as a miss, so an id that findViewById could not resolve is searched
      // again on every call.
      if(view == null) {
         View rootView = this.getView();
         // Before the view exists or after it is torn down, the lookup returns null and caches
         // nothing.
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
