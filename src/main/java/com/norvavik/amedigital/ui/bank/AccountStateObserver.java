/*
 * Maps the state of a bank account resource onto the registration form fragment. Loading calls the
 * fragment's after-delete finish, success shows the update success with the account, and error
 * opens an error dialog with the resource message. Null resources, null statuses and other status
 * values do nothing.
 */
package com.norvavik.amedigital.ui.bank;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.bank.BankAccount;
import com.norvavik.amedigital.ui.utils.Resource;

final class AccountStateObserver<T> implements Observer<Resource<BankAccount>> {
   final RegisterBankFormFragment fragment;

   @Override
   public final void onChanged(Resource<BankAccount> resource) {
      if (resource != null) {
         Resource.Status status = resource.getStatus();
         if (status != null) {
            switch (status) {
               case LOADING:
                  this.fragment.finishAfterDelete();
                  break;
               case SUCCESS:
                  this.fragment.showUpdateSuccess(resource.getData());
                  break;
               case ERROR:
                  this.fragment.showErrorDialog(resource.getMessage());
                  break;
               default:
                  break;
            }
         }
      }

   }

   AccountStateObserver(RegisterBankFormFragment fragment) {
      this.fragment = fragment;
   }
}
