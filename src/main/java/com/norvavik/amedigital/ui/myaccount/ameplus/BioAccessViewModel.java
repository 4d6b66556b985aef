/*
 * Starts the biometric process lookup for a cpfCnpj and exposes its progress.
 * fetchBioAccessProcess posts loading to processResult. The use case then reports through
 * BioAccessProcessCallback, which posts success, error or complete.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.api.UserApi;
import com.norvavik.amedigital.bioaccess.usecase.ProcessBioAccessUseCase;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessProcessResponse;
import com.norvavik.amedigital.ui.utils.Resource;

public final class BioAccessViewModel extends ViewModel {
   private final ProcessBioAccessUseCase getProcessBioAccessUseCase;
   /**
    * Set by BioAccessViewModelMembersInjector after construction.
    */
   public UserApi sessionManager;
   private final MutableLiveData<Resource<User>> userResult = new MutableLiveData<>();
   private final MutableLiveData<Resource<BioAccessProcessResponse>> processResult = new MutableLiveData<>();

   public BioAccessViewModel(ProcessBioAccessUseCase getProcessBioAccessUseCase) {
      this.getProcessBioAccessUseCase = getProcessBioAccessUseCase;
   }

   public final void fetchBioAccessProcess(String cpfCnpj) {
      this.processResult.setValue(Resource.Companion.loading());
      // The same cpfCnpj goes both to the callback and to the use case params, so the callback can
      // tag results with the queried document.
      this.getProcessBioAccessUseCase.execute(new BioAccessProcessCallback(this, cpfCnpj), ProcessBioAccessUseCase.Params.Companion.create(cpfCnpj));
   }

   public final MutableLiveData<Resource<BioAccessProcessResponse>> getProcessResult() {
      return this.processResult;
   }
}
