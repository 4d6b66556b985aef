/*
 * Dagger factory that builds a MainViewModel from seven injected providers. The providers are held
 * unresolved and queried only when get runs, so each get call asks every provider for a dependency
 * and constructs a fresh view model; whether the dependencies themselves are new depends on the
 * providers. The providers are stored and passed in the same order as the MainViewModel
 * constructor's parameters.
 */
package com.norvavik.amedigital.ui.main;

import com.norvavik.amedigital.usecase.chat.GetBadgesUseCase;
import com.norvavik.amedigital.usecase.chat.IsChatOpenUseCase;
import com.norvavik.amedigital.domain.user.GetUserTotpUseCase;
import com.norvavik.amedigital.domain.user.GetUserUseCase;
import com.norvavik.amedigital.domain.user.HasUserUseCase;
import com.norvavik.amedigital.domain.user.UserActionUseCase;
import com.norvavik.amedigital.repository.AuthRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainViewModelFactory implements Factory<MainViewModel> {
    /**
     * Supplies the first constructor argument, the user-action use case the view model uses for
     * registration.
     */
    private final Provider<UserActionUseCase> registerUserProvider;
    private final Provider<IsChatOpenUseCase> isChatEnableProvider;
    private final Provider<GetBadgesUseCase> checkMessageProvider;
    private final Provider<HasUserUseCase> verifyEmailProvider;
    private final Provider<AuthRepository> authenticationProvider;
    private final Provider<GetUserTotpUseCase> totpPasswordProvider;
    private final Provider<GetUserUseCase> customerProvider;

    /**
     * Stores the providers without calling them; no dependency is created until get runs.
     */
    public MainViewModelFactory(Provider<UserActionUseCase> registerUserProvider,
            Provider<IsChatOpenUseCase> isChatEnableProvider,
            Provider<GetBadgesUseCase> checkMessageProvider,
            Provider<HasUserUseCase> verifyEmailProvider,
            Provider<AuthRepository> authenticationProvider,
            Provider<GetUserTotpUseCase> totpPasswordProvider,
            Provider<GetUserUseCase> customerProvider) {
        this.registerUserProvider = registerUserProvider;
        this.isChatEnableProvider = isChatEnableProvider;
        this.checkMessageProvider = checkMessageProvider;
        this.verifyEmailProvider = verifyEmailProvider;
        this.authenticationProvider = authenticationProvider;
        this.totpPasswordProvider = totpPasswordProvider;
        this.customerProvider = customerProvider;
    }

    /**
     * Static creation helper, equivalent to calling the constructor with the same seven providers
     * in the same order.
     */
    public static MainViewModelFactory create(Provider<UserActionUseCase> registerUserProvider,
            Provider<IsChatOpenUseCase> isChatEnableProvider,
            Provider<GetBadgesUseCase> checkMessageProvider,
            Provider<HasUserUseCase> verifyEmailProvider,
            Provider<AuthRepository> authenticationProvider,
            Provider<GetUserTotpUseCase> totpPasswordProvider,
            Provider<GetUserUseCase> customerProvider) {
        return new MainViewModelFactory(
                registerUserProvider,
                isChatEnableProvider,
                checkMessageProvider,
                verifyEmailProvider,
                authenticationProvider,
                totpPasswordProvider,
                customerProvider);
    }

    /**
     * Each call builds a new MainViewModel; keeping a single instance per screen is left to
     * ViewModelProviders, as MainViewModelCreator shows.
     */
    @Override
    public MainViewModel get() {
        return new MainViewModel(
                registerUserProvider.get(),
                isChatEnableProvider.get(),
                checkMessageProvider.get(),
                verifyEmailProvider.get(),
                authenticationProvider.get(),
                totpPasswordProvider.get(),
                customerProvider.get());
    }
}
