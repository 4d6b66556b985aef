/*
 * Routes each transaction-list Resource emitted through LiveData to the fragment. SUCCESS shows
 * the data, LOADING shows the loading state, and both ERROR and NET_ERROR update the empty state.
 */
package com.norvavik.amedigital.ui.main.balance.list;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

final class TransactionsStateObserver implements Observer<Resource<List<Transaction>>> {
   final BaseTransactionFragment fragment;

   @Override
   public final void onChanged(Resource<List<Transaction>> resource) {
      Resource.Status status;
      // A null resource yields a null status, and then nothing is done.
      if(resource != null) {
         status = resource.getStatus();
      } else {
         status = null;
      }

      if(status != null) {
         switch(status) {
         case SUCCESS:
            // The data is passed on as is, without a null check here.
            this.fragment.showTransactions(resource.getData());
            break;
         case LOADING:
            this.fragment.showLoadingStatement();
            break;
         case ERROR:
            // Error messages are not used; both error kinds only refresh the empty state.
            this.fragment.updateEmptyState();
            break;
         case NET_ERROR:
            this.fragment.updateEmptyState();
            break;
         default:
            break;
         }
      }

   }

   TransactionsStateObserver(BaseTransactionFragment fragment) {
      this.fragment = fragment;
   }
}
