/*
 * Runs a password update through AuthRepository and reports it on two LiveData streams.
 * updatePassword sets loading to true, then hands the repository a success callback and an error
 * callback. Each callback sets loading back to false before posting a ResponseStatus, so the
 * activity hides the overlay before showing the result dialog.
 */
package com.norvavik.amedigital.ui.myaccount.alterpassword;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.UpdatePassword;
import com.norvavik.amedigital.repository.AuthRepository;

public final class AlterPasswordViewModel extends ViewModel {
   private MutableLiveData<ResponseStatus> responseStatus;
   private MutableLiveData<Boolean> loadingStatus;
   private final AuthRepository authenticationRepository;

   /**
    * Loading goes true before the request, so the overlay appears at once. Each call creates new
    * callback objects bound to this ViewModel.
    */
   public final void updatePassword(UpdatePassword updatePassword) {
      this.loadingStatus.setValue(true);
      this.authenticationRepository.updatePassword(updatePassword, new UpdatePasswordSuccessCallback(this), new UpdatePasswordErrorCallback(this));
   }

   public final MutableLiveData<ResponseStatus> getResponseStatus() {
      return this.responseStatus;
   }

   public final MutableLiveData<Boolean> getLoadingStatus() {
      return this.loadingStatus;
   }

   public AlterPasswordViewModel(AuthRepository authenticationRepository) {
      super();
      this.authenticationRepository = authenticationRepository;
      this.responseStatus = new MutableLiveData<>();
      this.loadingStatus = new MutableLiveData<>();
   }
}
