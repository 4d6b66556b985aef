/*
 * Lifecycle observer that dispatches each transaction Resource to one static handler on
 * BankCashInFragment's companion, always passing the fragment captured at construction. Dispatch
 * keys only on the status, so each emission makes at most one handler call.
 */
package com.norvavik.amedigital.ui.bank;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.ui.utils.Resource;

/**
 * Routes transaction resources to BankCashInFragment. A null resource or a null status is ignored.
 */
final class CashInTransactionObserver<T> implements Observer<Resource<Transaction>> {


   @Override
   public final void onChanged(Resource<Transaction> resource) {
     // A null resource gives a null status, so the check below skips every handler call.
     Resource.Status status = resource != null ? resource.getStatus() : null;
     if (status != null) {
                switch (status){
                  // LOADING goes to onCloseClick. SUCCESS hands over the transaction as-is, which
                  // may be null, and ERROR hands over the message.
                  case LOADING:
                     BankCashInFragment.Companion.onCloseClick(this.valueFragment);
                     break;
                  case SUCCESS:
                     BankCashInFragment.Companion.onTransactionResult(this.valueFragment, resource.getData());
                     break;
                  case ERROR:
                     BankCashInFragment.Companion.onErrorMessage(this.valueFragment, resource.getMessage());
                     break;
                  // Any status other than the three handled ones falls through with no call.
                  default:
                     break;
               }
            }
      }

   /**
    * Keeps a strong reference to the fragment for as long as the observer stays registered.
    */
   CashInTransactionObserver(BankCashInFragment valueFragment) {
      this.valueFragment = valueFragment;
   }

   final BankCashInFragment valueFragment;
}
