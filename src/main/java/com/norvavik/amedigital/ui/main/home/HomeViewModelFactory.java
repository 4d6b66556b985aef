/*
 * Dagger factory for HomeViewModel that holds one Provider per constructor dependency and, on each
 * get call, asks every provider for an instance and constructs a new HomeViewModel from them.
 * Providers are stored untouched at construction, so dependencies are only resolved when get runs.
 * create is a static shorthand for the constructor with the same arguments.
 */
package com.norvavik.amedigital.ui.main.home;

import com.norvavik.amedigital.usecase.nps.GetNpsAvailabilityUseCase;
import com.norvavik.amedigital.usecase.nps.NpsStatusChecker;
import com.norvavik.amedigital.usecase.nps.SendNpsUseCase;
import com.norvavik.amedigital.domain.user.CheckUserUseCase;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import com.norvavik.amedigital.c.d.wallet.ListTransactionsUseCase;
import com.norvavik.amedigital.repository.BalanceVisibilityStore;

import org.jetbrains.annotations.NotNull;

public final class HomeViewModelFactory implements dagger.internal.Factory<HomeViewModel> {
   /**
    * Each provider field matches one HomeViewModel constructor parameter; adding a dependency
    * there needs a new field here, a new parameter in create and in the constructor, and a new
    * argument in get.
    */
   private final javax.inject.Provider<BalanceVisibilityStore> userConfigRepositoryProvider;
   private final javax.inject.Provider<GetNpsAvailabilityUseCase> checkNpsUseCaseProvider;
   private final javax.inject.Provider<SendNpsUseCase> sendNpsUseCaseProvider;
   private final javax.inject.Provider<NpsStatusChecker> showNpsUseCaseProvider;
   private final javax.inject.Provider<GetBalanceUseCase> getBalancesUseCaseProvider;
   private final javax.inject.Provider<ListTransactionsUseCase> getStatementsUseCaseProvider;
   private final javax.inject.Provider<CheckUserUseCase> isAmePlusUseCaseProvider;

   public static HomeViewModelFactory create(
           @NotNull javax.inject.Provider<BalanceVisibilityStore> userConfigRepositoryProvider,
           @NotNull javax.inject.Provider<GetNpsAvailabilityUseCase> checkNpsUseCaseProvider,
           @NotNull javax.inject.Provider<SendNpsUseCase> sendNpsUseCaseProvider,
           @NotNull javax.inject.Provider<NpsStatusChecker> showNpsUseCaseProvider,
           @NotNull javax.inject.Provider<GetBalanceUseCase> getBalancesUseCaseProvider,
           @NotNull javax.inject.Provider<ListTransactionsUseCase> getStatementsUseCaseProvider,
           @NotNull javax.inject.Provider<CheckUserUseCase> isAmePlusUseCaseProvider
   ) {
      // Arguments pass through in declaration order; since the seven provider types differ,
      // swapping two of them would not compile.
      return new HomeViewModelFactory(userConfigRepositoryProvider, checkNpsUseCaseProvider, sendNpsUseCaseProvider, showNpsUseCaseProvider, getBalancesUseCaseProvider, getStatementsUseCaseProvider, isAmePlusUseCaseProvider);
   }

   @Override
   @NotNull
   public HomeViewModel get() {
      // A new HomeViewModel is built on every call, with arguments in its constructor's order;
      // whether dependencies are shared between instances depends on what each provider returns.
      return new HomeViewModel((BalanceVisibilityStore)this.userConfigRepositoryProvider.get(), (GetNpsAvailabilityUseCase)this.checkNpsUseCaseProvider.get(), (SendNpsUseCase)this.sendNpsUseCaseProvider.get(), (NpsStatusChecker)this.showNpsUseCaseProvider.get(), (GetBalanceUseCase)this.getBalancesUseCaseProvider.get(), (ListTransactionsUseCase)this.getStatementsUseCaseProvider.get(), (CheckUserUseCase)this.isAmePlusUseCaseProvider.get());
   }

   /**
    * Stores the providers without calling them, so nothing is resolved until get.
    */
   public HomeViewModelFactory(@NotNull javax.inject.Provider<BalanceVisibilityStore> userConfigRepositoryProvider, @NotNull javax.inject.Provider<GetNpsAvailabilityUseCase> checkNpsUseCaseProvider, @NotNull javax.inject.Provider<SendNpsUseCase> sendNpsUseCaseProvider, @NotNull javax.inject.Provider<NpsStatusChecker> showNpsUseCaseProvider, @NotNull javax.inject.Provider<GetBalanceUseCase> getBalancesUseCaseProvider, @NotNull javax.inject.Provider<ListTransactionsUseCase> getStatementsUseCaseProvider, @NotNull javax.inject.Provider<CheckUserUseCase> isAmePlusUseCaseProvider) {
      this.userConfigRepositoryProvider = userConfigRepositoryProvider;
      this.checkNpsUseCaseProvider = checkNpsUseCaseProvider;
      this.sendNpsUseCaseProvider = sendNpsUseCaseProvider;
      this.showNpsUseCaseProvider = showNpsUseCaseProvider;
      this.getBalancesUseCaseProvider = getBalancesUseCaseProvider;
      this.getStatementsUseCaseProvider = getStatementsUseCaseProvider;
      this.isAmePlusUseCaseProvider = isAmePlusUseCaseProvider;
   }
}
