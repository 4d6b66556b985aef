/*
 * Renders the loan-value request in the fragment and is the only observer here that also handles
 * LOADING and NET_ERROR: loading calls showLoading, a success shows the value, and both error
 * kinds show the resource's message.
 */
package com.norvavik.amedigital.ui.loan.form;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.LoanAvailableValue;
import com.norvavik.amedigital.ui.utils.Resource;

final class LoanValueObserver<T> implements Observer<Resource<LoanAvailableValue>> {
   final DiscoverLoanLimitFragment fragment;

   @Override
   public final void onChanged(Resource<LoanAvailableValue> resource) {
      // A null resource or a null status is ignored.
      if (resource != null) {
         Resource.Status status = resource.getStatus();
         if (status != null) {
            switch (status) {
               case SUCCESS:
                  this.fragment.showLoanValue(resource.getData());
                  break;
               case ERROR:
                  this.fragment.showErrorMessage(resource.getMessage());
                  break;
               case LOADING:
                  this.fragment.showLoading();
                  break;
               // A network error is shown the same way as an ordinary error.
               case NET_ERROR:
                  this.fragment.showErrorMessage(resource.getMessage());
                  break;
               default:
                  break;
            }
         }
      }

   }

   LoanValueObserver(DiscoverLoanLimitFragment fragment) {
      this.fragment = fragment;
   }
}
