/*
 * Holds the login screen's state in LiveData fields and starts the login, biometric and session
 * calls on the injected repositories and use case. Each call gets small handler objects that write
 * back into these fields. login sets loading, clears stored keys, and lets LoginSuccessHandler,
 * LoginApiErrorHandler or NoInternetHandler publish loginResult and clear loading. The email and
 * password change methods keep formValid in step with the inputs, and every setValue call requires
 * the main thread.
 */
package com.norvavik.amedigital.ui.login;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.api.UserApi;
import com.norvavik.amedigital.domain.user.RegisterForterDeviceUseCase;
import com.norvavik.amedigital.model.ForterUserDevice;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.repository.AuthRepository;
import com.norvavik.amedigital.repository.SessionRepository;
import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModel extends AndroidViewModel {
  private final Application application;
  private UserApi userRepository;
  private AuthRepository authenticatorRepository;
  private SessionRepository sessionRepository;
  private final RegisterForterDeviceUseCase setDeviceInForterUseCase;
  private MutableLiveData<Boolean> loading;
  private MutableLiveData<ResponseStatus> loginResult;
  private MutableLiveData<Boolean> emailValid;
  private MutableLiveData<Boolean> passwordValid;
  private MutableLiveData<String> errorMessage;
  private final MediatorLiveData<Boolean> formValid;
  private MutableLiveData<Boolean> dialogVisible;
  private MutableLiveData<Boolean> biometricPrompt;
  private MutableLiveData<Boolean> loadingDone;
  private MutableLiveData<Boolean> signUpDisabled;
  private MutableLiveData<Boolean> checkEmail;

  /**
   * Deletes three Hawk keys before every login attempt, so later reads of them find nothing left
   * from an earlier session.
   */
  private void clearStoredSession() {
    com.orhanobut.hawk.Hawk.delete("KEY_CHECKED_EMAIL");
    com.orhanobut.hawk.Hawk.delete("KEY_TOTP_SECRET");
    com.orhanobut.hawk.Hawk.delete("KEY_TOTP_PASSWORD");
  }

  /**
   * formValid becomes true only when emailValid and passwordValid both hold exactly true; a value
   * never set is null and counts as invalid. For example, email "a" with an empty password gives
   * true and false, so formValid is false.
   */
  private void updateFormValidity() {
    MutableLiveData<Boolean> formValidity = this.formValid;
    Boolean emailFilled = this.emailValid.getValue();
    Boolean expected = true;
    boolean valid;
    if (Intrinsics.areEqual(emailFilled, expected) && Intrinsics.areEqual((Boolean)this.passwordValid.getValue(), expected)) {
      valid = true;
    } else {
      valid = false;
    }

    formValidity.setValue(valid);
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // Only the device-registration use case is disposed here; the repositories are not released by
    // this class.
    this.setDeviceInForterUseCase.dispose();
  }

  /**
   * Valid here just means non-empty: "a" is valid and "" is not; the form flag is recomputed right
   * after.
   */
  public final void onEmailChanged(String value) {
    Intrinsics.checkParameterIsNotNull(value, "value");
    this.emailValid.setValue(value.length() > 0);
    this.updateFormValidity();
  }

  public final void checkSession() {
    // FlagUpdater handles the result, and LoginErrorHandler hides the dialog on failure.
    this.sessionRepository.checkFingerprintValid(new FlagUpdater(this), new LoginErrorHandler(this));
  }

  public final MutableLiveData<Boolean> getLoadingDone() {
    return this.loadingDone;
  }

  public final MutableLiveData<Boolean> getSignUpDisabled() {
    return this.signUpDisabled;
  }

  public final MutableLiveData<Boolean> getCheckEmail() {
    return this.checkEmail;
  }

  public final MutableLiveData<ResponseStatus> getLoginResult() {
    return this.loginResult;
  }

  public final MutableLiveData<String> getErrorMessage() {
    return this.errorMessage;
  }

  public final void loadProfile() {
    // On success LoginMessageHandler writes the received string into errorMessage; on failure
    // errorMessage is reset to null.
    this.sessionRepository.loadUserAccessToken(new LoginMessageHandler(this), new LoginMessageErrorHandler(this));
  }

  public final MutableLiveData<Boolean> getBiometricPrompt() {
    return this.biometricPrompt;
  }

  public final MutableLiveData<Boolean> getDialogVisible() {
    return this.dialogVisible;
  }

  public final MutableLiveData<Boolean> getLoading() {
    return this.loading;
  }

  public final MutableLiveData<Boolean> getPasswordValid() {
    return this.passwordValid;
  }

  public final MutableLiveData<Boolean> getEmailValid() {
    return this.emailValid;
  }

  public final MediatorLiveData<Boolean> getFormValid() {
    return this.formValid;
  }

  public final void loginWithBiometric() {
    // loading is set before renewSession, so both handlers, which clear it, always follow a true
    // value; the Application is passed as the context.
    this.loading.setValue(true);
    this.sessionRepository.renewSession(this.application, new LoginLoadingStopHandler(this), new LoginLoadingErrorHandler(this));
  }

  public final void onPasswordChanged(String value) {
    Intrinsics.checkParameterIsNotNull(value, "value");
    this.passwordValid.setValue(value.length() > 0);
    this.updateFormValidity();
  }

  public final void refreshSession() {
    this.sessionRepository.checkSessionValid(new LoginStateUpdater(this), new ErrorHandler(this));
  }

  /**
   * Default-argument entry point: when bit 1 of mask is set, totpCode becomes null before login
   * runs, and marker is ignored. For example, mask 1 logs in without a TOTP code.
   */
  public static void login$default(LoginViewModel viewModel, String totpCode, String username, String password, ForterUserDevice forterUserDevice, int mask, Object marker) {
    if ((mask & 1) != 0) {
      totpCode = null;
    }

    viewModel.login(totpCode, username, password, forterUserDevice);
  }

  public final void login(final String totpCode, String username, String password, ForterUserDevice forterUserDevice) {
    Intrinsics.checkParameterIsNotNull(username, "username");
    Intrinsics.checkParameterIsNotNull(password, "password");
    Intrinsics.checkParameterIsNotNull(forterUserDevice, "forterUserDevice");
    // loading goes true before the stored keys are cleared and the request starts; each of the
    // three handlers passed below sets it back to false.
    this.loading.setValue(true);
    this.clearStoredSession();
    // The success handler receives the username so it can store it; the API-error and
    // no-connection handlers report failure through loginResult.
    this.userRepository.loginUser(totpCode, username, password, forterUserDevice, new LoginSuccessHandler(this, username), new LoginApiErrorHandler(this), new NoInternetHandler(this));
  }

  public final void setDeviceInForter(ForterUserDevice forterUserDevice) {
    Intrinsics.checkParameterIsNotNull(forterUserDevice, "forterUserDevice");
    // The outcome is dropped by EmptyLoginCallback, and loading is not touched.
    this.setDeviceInForterUseCase.execute(new EmptyLoginCallback(), RegisterForterDeviceUseCase.RegisterForterDeviceParams.Companion.create(forterUserDevice));
  }

  public LoginViewModel(Application app, UserApi userRepository, AuthRepository authenticatorRepository, SessionRepository sessionRepositoryImpl, RegisterForterDeviceUseCase setDeviceInForterUseCase) {
    super(app);
    Intrinsics.checkParameterIsNotNull(app, "app");
    Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
    Intrinsics.checkParameterIsNotNull(authenticatorRepository, "authenticatorRepository");
    Intrinsics.checkParameterIsNotNull(sessionRepositoryImpl, "sessionRepositoryImpl");
    Intrinsics.checkParameterIsNotNull(setDeviceInForterUseCase, "setDeviceInForterUseCase");
    this.application = app;
    this.userRepository = userRepository;
    this.authenticatorRepository = authenticatorRepository;
    this.sessionRepository = sessionRepositoryImpl;
    this.setDeviceInForterUseCase = setDeviceInForterUseCase;
    this.loading = new MutableLiveData<>();
    this.loginResult = new MutableLiveData<>();
    this.emailValid = new MutableLiveData<>();
    this.passwordValid = new MutableLiveData<>();
    this.errorMessage = new MutableLiveData<>();
    this.formValid = new MediatorLiveData<>();
    this.dialogVisible = new MutableLiveData<>();
    this.biometricPrompt = new MutableLiveData<>();
    this.loadingDone = new MutableLiveData<>();
    this.signUpDisabled = new MutableLiveData<>();
    this.checkEmail = new MutableLiveData<>();
    // formValid starts false, while the other LiveData fields hold no value until they are first
    // set.
    this.formValid.setValue(false);
  }
}
