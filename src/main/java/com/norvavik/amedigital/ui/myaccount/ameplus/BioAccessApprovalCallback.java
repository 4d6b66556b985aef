/*
 * Turns the approval use case outcome into Resource values on the view model's approvalResult. A
 * response becomes success, a null response or a failure becomes error, and completion posts
 * complete.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessApprovalResponse;
import com.norvavik.amedigital.ui.utils.Resource;

public final class BioAccessApprovalCallback extends ResultObserver<BioAccessApprovalResponse> {
   final BecomeAmePlusViewModel viewModel;

   BioAccessApprovalCallback(BecomeAmePlusViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public void onComplete() {
      this.viewModel.getApprovalResult().setValue(Resource.Companion.complete());
   }

   @Override
   public void onFailure(Throwable error) {
      this.viewModel.getApprovalResult().setValue(Resource.Companion.error(error));
   }

   @Override
   public void onSuccess(BioAccessApprovalResponse response) {
      // A null body is treated as a failure with a fixed message, so this path never posts success
      // without data.
      if (response == null) {
         this.viewModel.getApprovalResult().setValue(Resource.Companion.error(new Exception("Não foi possível realizar essa operação.")));
      } else {
         this.viewModel.getApprovalResult().setValue(Resource.Companion.success(response));
      }

   }
}
