/*
 * Renders occupation-list Resources in the fragment: a success passes the list to setOccupations,
 * an error shows the message, and other statuses are ignored.
 */
package com.norvavik.amedigital.ui.loan.form;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.Occupation;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class OccupationListObserver<T> implements Observer {
   final DiscoverLoanLimitFragment fragment;

   @Override
   public void onChanged(Object o) {
      // This is a raw Observer, so the incoming value is cast unchecked to a Resource.
      handleOccupations((Resource) o);
   }

   public final void handleOccupations(Resource<List<Occupation>> resource) {
      if (resource != null) {
         Resource.Status status = resource.getStatus();
         if (status != null) {
            switch (status) {
               case SUCCESS:
                  DiscoverLoanLimitFragment loanFragment = this.fragment;
                  Object data = resource.getData();
                  // Unlike the address and bank observers, this one throws NullPointerException
                  // for a success carrying null data instead of passing the null to the fragment.
                  if (data == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }

                  loanFragment.setOccupations((List)data);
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

   OccupationListObserver(DiscoverLoanLimitFragment fragment) {
      this.fragment = fragment;
   }
}
