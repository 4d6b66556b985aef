/*
 * Receives the address-list use case's outcome and posts it to the view model's address LiveData
 * as a success, empty or error Resource.
 */
package com.norvavik.amedigital.ui.loan.form;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Address;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class AddressListCallback extends ResultObserver {
   final LoanViewModel viewModel;

   AddressListCallback(LoanViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onSuccess(Object result) {
      // The result is cast unchecked to a list; a result that is not a List fails here with
      // ClassCastException.
      this.postAddresses((List)result);
   }

   /**
    * Posts an empty Resource, replacing any success set before it.
    */
   public void onComplete() {
      this.viewModel.getAddressesResult().setValue(Resource.Companion.empty());
   }

   public void postAddresses(List<Address> addresses) {
      this.viewModel.getAddressesResult().setValue(Resource.Companion.success(addresses));
   }

   @Override
   public void onFailure(Throwable error) {
      this.viewModel.getAddressesResult().setValue(Resource.Companion.error(error));
   }
}
