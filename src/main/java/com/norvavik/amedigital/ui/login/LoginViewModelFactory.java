/*
 * Dagger factory that builds a new LoginViewModel on each get call, asking each of its five
 * Providers for a dependency at that moment; create is a static shortcut for the constructor.
 */
package com.norvavik.amedigital.ui.login;

import android.app.Application;

import com.norvavik.amedigital.api.UserApi;
import com.norvavik.amedigital.domain.user.RegisterForterDeviceUseCase;
import com.norvavik.amedigital.repository.AuthRepository;
import com.norvavik.amedigital.repository.SessionRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {
  private final Provider<Application> applicationProvider;
  private final Provider<UserApi> userRepositoryProvider;
  private final Provider<AuthRepository> authenticatorProvider;
  private final Provider<SessionRepository> sessionProvider;
  private final Provider<RegisterForterDeviceUseCase> setDeviceProvider;

  @Override
  public LoginViewModel get() {
    // Arguments follow the constructor's order: Application, UserApi, AuthRepository,
    // SessionRepository, then RegisterForterDeviceUseCase. The five types differ, so a misordered
    // call does not compile.
    return new LoginViewModel(this.applicationProvider.get(), this.userRepositoryProvider.get(), this.authenticatorProvider.get(), this.sessionProvider.get(), this.setDeviceProvider.get());
  }

  /**
   * The providers are kept as given and not called until get, so whether each LoginViewModel gets
   * fresh or shared dependencies depends on how those providers are scoped.
   */
  public LoginViewModelFactory(Provider<Application> applicationProvider, Provider<UserApi> userRepositoryProvider, Provider<AuthRepository> authenticatorProvider, Provider<SessionRepository> sessionProvider, Provider<RegisterForterDeviceUseCase> setDeviceProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.sessionProvider = sessionProvider;
    this.setDeviceProvider = setDeviceProvider;
  }

  public static LoginViewModelFactory create(Provider<Application> applicationProvider, Provider<UserApi> userRepositoryProvider, Provider<AuthRepository> authenticatorProvider, Provider<SessionRepository> sessionProvider, Provider<RegisterForterDeviceUseCase> setDeviceProvider) {
    return new LoginViewModelFactory(applicationProvider, userRepositoryProvider, authenticatorProvider, sessionProvider, setDeviceProvider);
  }
}
