/*
 * A LiveData observer that passes a bank account resource's outcome to RegisterBankFormFragment:
 * the account on SUCCESS and the message on ERROR. Unlike AccountLoadObserver, it never shows
 * progress.
 */
package com.norvavik.amedigital.ui.bank;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.bank.BankAccount;
import com.norvavik.amedigital.ui.utils.Resource;

/**
 * Routes bank account resources to RegisterBankFormFragment.
 */
final class AccountResultObserver<T> implements Observer<Resource<BankAccount>> {
   @Override
   public final void onChanged(Resource<BankAccount> resource) {
      // A null resource or a null status is ignored.
      Resource.Status status = resource != null ? resource.getStatus() : null;
      // Testing status before the switch avoids switching on null, which would throw a
      // NullPointerException.
      if (status != null) {
               switch (status){
                  case SUCCESS:
                     // The data is passed on as-is and may be null.
                     this.owner.handleAccountResult(resource.getData());
                     break;
                  case ERROR:
                     // The message is passed as is, even if it is null.
                     this.owner.showErrorDialog(resource.getMessage());
                     break;
                  // LOADING is ignored here; only SUCCESS and ERROR reach the fragment.
                  default:
                     break;
               }
      }

   }

   AccountResultObserver(RegisterBankFormFragment owner) {
      this.owner = owner;
   }

   /**
    * Set once in the constructor, and the only object this observer calls.
    */
   final RegisterBankFormFragment owner;
}
