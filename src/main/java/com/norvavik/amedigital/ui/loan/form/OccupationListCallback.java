/*
 * Posts the occupations use case's outcome to the view model's occupations LiveData as a success
 * or error Resource.
 */
package com.norvavik.amedigital.ui.loan.form;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Occupation;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class OccupationListCallback extends ResultObserver {
   final LoanViewModel viewModel;

   OccupationListCallback(LoanViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onSuccess(Object result) {
      // The result is cast unchecked to a raw List, so a wrong element type fails only where the
      // items are used.
      this.postOccupations((List)result);
   }

   @Override
   public void onFailure(Throwable error) {
      this.viewModel.getOccupationsResult().setValue(Resource.Companion.error(error));
   }

   public void postOccupations(List<Occupation> occupations) {
      this.viewModel.getOccupationsResult().setValue(Resource.Companion.success(occupations));
   }
}
