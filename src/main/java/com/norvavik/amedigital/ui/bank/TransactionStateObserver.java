/*
 * Maps cash-out transaction states onto the fragment. Loading calls the flow-dismissed handler,
 * success passes the transaction to the loaded handler, and error shows the resource message
 * through showMessage. Null resources, null statuses and other states do nothing.
 */
package com.norvavik.amedigital.ui.bank;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.ui.utils.Resource;

final class TransactionStateObserver<T> implements Observer<Resource<Transaction>> {
   final BankCashoutFragment fragment;

   @Override
   public final void onChanged(Resource<Transaction> resource) {
      if (resource != null) {
         Resource.Status status = resource.getStatus();
         if (status != null) {
            switch (status) {
               case LOADING:
                  BankCashoutFragment.onFlowDismissed(this.fragment);
                  break;
               case SUCCESS:
                  // The transaction comes from TransactionSubscriber after BankViewModel.cashOut
                  // runs.
                  BankCashoutFragment.onTransactionLoaded(this.fragment, resource.getData());
                  break;
               case ERROR:
                  BankCashoutFragment.showMessage(this.fragment, resource.getMessage());
                  break;
               default:
                  break;
            }
         }
      }

   }

   TransactionStateObserver(BankCashoutFragment fragment) {
      this.fragment = fragment;
   }
}
