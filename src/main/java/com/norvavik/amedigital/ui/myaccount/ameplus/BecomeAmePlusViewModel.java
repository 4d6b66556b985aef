/*
 * Runs two requests for the AmePlus screens and publishes their progress as Resource values.
 * validateAmePlusCpfCnpj feeds validateResult through ValidateAmePlusCallback, and
 * approveBioAccess feeds approvalResult through BioAccessApprovalCallback. Each call posts loading
 * first, then its callback posts success, error or complete. Observers such as
 * ApprovalResultObserver and ValidateResultObserver turn these values into UI changes.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.api.UserApi;
import com.norvavik.amedigital.domain.user.FindUserUseCase;
import com.norvavik.amedigital.bioaccess.usecase.GetBioAccessApprovalUseCase;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessApprovalResponse;
import com.norvavik.amedigital.ui.utils.Resource;

public final class BecomeAmePlusViewModel extends ViewModel {
   private final GetBioAccessApprovalUseCase approveBioAccessUseCase;
   /**
    * Assigned after construction by BecomeAmePlusViewModelMembersInjector, so it is still null
    * while the constructor runs.
    */
   public UserApi sessionManager;
   private final MutableLiveData<Resource<User>> validateResult = new MutableLiveData<>();
   private final MutableLiveData<Resource<BioAccessApprovalResponse>> approvalResult = new MutableLiveData<>();
   private final FindUserUseCase validateAmePlusCpfCnpjUseCase;

   public BecomeAmePlusViewModel(FindUserUseCase validateAmePlusCpfCnpjUseCase, GetBioAccessApprovalUseCase approveBioAccessUseCase) {
      this.validateAmePlusCpfCnpjUseCase = validateAmePlusCpfCnpjUseCase;
      this.approveBioAccessUseCase = approveBioAccessUseCase;
   }

   public final void approveBioAccess(String processId) {
      // Loading is posted before the request starts, so observers show the spinner first. setValue
      // must be called on the main thread.
      this.approvalResult.setValue(Resource.Companion.loading());
      this.approveBioAccessUseCase.execute(new BioAccessApprovalCallback(this), GetBioAccessApprovalUseCase.Params.Companion.create(processId));
   }

   public final MutableLiveData<Resource<BioAccessApprovalResponse>> getApprovalResult() {
      return this.approvalResult;
   }

   public final MutableLiveData<Resource<User>> getValidateResult() {
      return this.validateResult;
   }

   public final void validateAmePlusCpfCnpj(String cpfCnpj) {
      this.validateResult.setValue(Resource.Companion.loading());
      this.validateAmePlusCpfCnpjUseCase.execute(new ValidateAmePlusCallback(this), FindUserUseCase.Params.factory.create(cpfCnpj));
   }
}
