/*
 * Routes each status update of a bank account type list to the owning registration form fragment.
 * A null resource or a null status is ignored. LOADING calls finishAfterDelete, SUCCESS passes the
 * loaded list to setupAccountTypeSpinner, and ERROR passes the resource message to
 * showErrorDialog.
 */
package com.norvavik.amedigital.ui.bank;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.bank.BankAccountType;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

final class BankAccountTypeObserver<T> implements Observer<Resource<List<BankAccountType>>> {
   @Override
   public final void onChanged(Resource<List<BankAccountType>> resource) {
      Resource.Status status = resource != null ? resource.getStatus() : null;
      if (status != null) {
            switch (status){
               case LOADING:
                  this.owner.finishAfterDelete();
                  break;
               case SUCCESS:
                  this.owner.setupAccountTypeSpinner(resource.getData());
                  break;
               case ERROR:
                  this.owner.showErrorDialog(resource.getMessage());
                  break;
               default:
                  break;
            }

     }
   }

   BankAccountTypeObserver(RegisterBankFormFragment owner) {
      this.owner = owner;
   }

   final RegisterBankFormFragment owner;
}
