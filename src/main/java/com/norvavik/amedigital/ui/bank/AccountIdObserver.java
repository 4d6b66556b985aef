/*
 * Routes each state of a loaded Long resource to the bank account activity. A successful value
 * updates the balance, a network error starts a new balance load, loading shows the balance
 * loading state, and a plain error hides the balance. Null resources, null statuses and any other
 * status are ignored.
 */
package com.norvavik.amedigital.ui.bank;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

final class AccountIdObserver<T> implements Observer<Resource<Long>> {
   final BankAccountActivity activity;

   @Override
   public final void onChanged(Resource<Long> resource) {
      if (resource != null) {
         Resource.Status status = resource.getStatus();
         if (status != null) {
            switch (status) {
               case SUCCESS:
                  // The Long payload is passed on as it is, with no null check here.
                  BankAccountActivity.accessUpdateBalance(this.activity, resource.getData());
                  break;
               case NET_ERROR:
                  BankAccountActivity.accessLoadBalance(this.activity);
                  break;
               case LOADING:
                  BankAccountActivity.accessShowLoadingBalance(this.activity);
                  break;
               case ERROR:
                  this.activity.hideBalance();
                  break;
               default:
                  break;
            }
         }
      }

   }

   AccountIdObserver(BankAccountActivity activity) {
      this.activity = activity;
   }
}
