/*
 * Forwards cash-out rule states to the fragment. Loading calls its flow-dismissed handler, success
 * hands over the loaded rule, and error shows the resource message through the error-message
 * helper. Null resources, null statuses and other states are ignored.
 */
package com.norvavik.amedigital.ui.bank;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.ui.utils.Resource;

final class TransactionRuleStateObserver<T> implements Observer<Resource<TransactionRule>> {
   final BankCashoutFragment fragment;

   @Override
   public final void onChanged(Resource<TransactionRule> resource) {
      if (resource != null) {
         Resource.Status status = resource.getStatus();
         if (status != null) {
            switch (status) {
               case LOADING:
                  BankCashoutFragment.onFlowDismissed(this.fragment);
                  break;
               case SUCCESS:
                  // The rule here is the first transfer rule that TransactionRuleSubscriber
                  // picked.
                  BankCashoutFragment.onRuleLoaded(this.fragment, resource.getData());
                  break;
               case ERROR:
                  BankCashoutFragment.showErrorMessage(this.fragment, resource.getMessage());
                  break;
               default:
                  break;
            }
         }
      }

   }

   TransactionRuleStateObserver(BankCashoutFragment fragment) {
      this.fragment = fragment;
   }
}
