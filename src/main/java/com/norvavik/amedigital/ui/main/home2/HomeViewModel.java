/*
 * Holds home-screen state as LiveData: the user as a Resource that moves from loading to success
 * or error, and the logout result as a ResponseStatus. loadUser posts loading, then runs the user
 * use case with UserCallback, which posts the outcome. logout asks the auth repository to restore
 * the session, and LogoutSuccessAction or LogoutErrorAction posts the status. Both use cases are
 * disposed when the ViewModel is cleared.
 */
package com.norvavik.amedigital.ui.main.home2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.usecase.chat.GetBadgesUseCase;
import com.norvavik.amedigital.domain.user.GetUserUseCase;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.repository.AuthRepository;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModel extends ViewModel {
   private final AuthRepository authenticationRepository;
   private final GetBadgesUseCase checkMessageExistenceUseCase;
   private final GetUserUseCase getCustomerUseCase;
   /**
    * Written only by the logout actions; observers read it through getLogoutStatus.
    */
   private MutableLiveData<ResponseStatus> logoutStatus;
   private MutableLiveData<Boolean> messageExists;
   private MutableLiveData<Resource<User>> userState;

   public HomeViewModel(AuthRepository authenticationRepository, GetBadgesUseCase checkMessageExistenceUseCase, GetUserUseCase getCustomerUseCase) {
      super();
      // Each dependency is required; a null one throws before any field is set.
      Intrinsics.checkParameterIsNotNull(authenticationRepository, "authenticationRepository");
      Intrinsics.checkParameterIsNotNull(checkMessageExistenceUseCase, "checkMessageExistenceUseCase");
      Intrinsics.checkParameterIsNotNull(getCustomerUseCase, "getCustomerUseCase");
      this.authenticationRepository = authenticationRepository;
      this.checkMessageExistenceUseCase = checkMessageExistenceUseCase;
      this.getCustomerUseCase = getCustomerUseCase;
      this.logoutStatus = new MutableLiveData<>();
      this.messageExists = new MutableLiveData<>();
      this.userState = new MutableLiveData<>();
   }

   public final MutableLiveData<ResponseStatus> getLogoutStatus() {
      return this.logoutStatus;
   }

   public final MutableLiveData<Resource<User>> getUserState() {
      return this.userState;
   }

   public final void loadUser() {
      // Loading is posted before the request starts, so observers see LOADING even when the result
      // arrives right away.
      this.userState.setValue(Resource.factory.loading());
      // The trailing null, 2 and null are the Kotlin default-argument bridge; mask 2 makes the
      // argument after the callback take its declared default.
      UseCaseExecutor.execute$default(this.getCustomerUseCase, new UserCallback(this), null, 2, null);
   }

   public final void logout() {
      // Logout runs through restoreSession; its two actions turn success or failure into a
      // ResponseStatus on logoutStatus.
      this.authenticationRepository.restoreSession(new LogoutSuccessAction(this), new LogoutErrorAction(this));
   }

   @Override
   protected void onCleared() {
      super.onCleared();
      this.checkMessageExistenceUseCase.dispose();
      this.getCustomerUseCase.dispose();
   }
}
