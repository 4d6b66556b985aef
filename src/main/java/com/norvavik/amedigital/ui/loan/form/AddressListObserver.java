/*
 * Renders address-list Resources in DiscoverLoanLimitFragment: a success hands the list to the
 * fragment and an error shows its message, while any other status, including loading, is ignored.
 */
package com.norvavik.amedigital.ui.loan.form;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.Address;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

final class AddressListObserver<T> implements Observer {
   final DiscoverLoanLimitFragment fragment;

   @Override
   public void onChanged(Object o) {
      // This is a raw Observer, so the value is cast unchecked to a Resource.
      handleAddresses((Resource) o);
   }

   public final void handleAddresses(Resource<List<Address>> resource) {
      // A null resource or a null status is ignored rather than thrown on.
      if (resource != null) {
         Resource.Status status = resource.getStatus();
         if (status != null) {
            switch (status) {
               case SUCCESS:
                  this.fragment.setAddresses(resource.getData());
                  break;
               case ERROR:
                  this.fragment.showErrorMessage(resource.getMessage());
                  break;
               default:
                  break;
            }
         }
      }

   }

   AddressListObserver(DiscoverLoanLimitFragment fragment) {
      this.fragment = fragment;
   }
}
