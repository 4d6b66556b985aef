/*
 * Passes a successful Boolean resource to the cash-out fragment's limit handler. Loading, error,
 * any other state, and null resources or statuses are ignored.
 */
package com.norvavik.amedigital.ui.bank;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

final class BooleanStateObserver<T> implements Observer<Resource<Boolean>> {
   final BankCashoutFragment fragment;

   @Override
   public final void onChanged(Resource<Boolean> resource) {
      if (resource != null) {
         Resource.Status status = resource.getStatus();
         if (status != null) {
            switch (status) {
               case SUCCESS:
                  // The Boolean can be null when UserSubscriber received a null user.
                  BankCashoutFragment.onLimitChanged(this.fragment, resource.getData());
                  break;
               default:
                  break;
            }
         }
      }

   }

   BooleanStateObserver(BankCashoutFragment fragment) {
      this.fragment = fragment;
   }
}
