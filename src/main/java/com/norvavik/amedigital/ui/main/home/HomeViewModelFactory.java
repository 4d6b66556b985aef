package com.norvavik.amedigital.ui.main.home;

import com.norvavik.amedigital.usecase.nps.GetNpsAvailabilityUseCase;
import com.norvavik.amedigital.usecase.nps.NpsStatusChecker;
import com.norvavik.amedigital.usecase.nps.SendNpsUseCase;
import com.norvavik.amedigital.domain.user.CheckUserUseCase;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import com.norvavik.amedigital.c.d.wallet.ListTransactionsUseCase;
import com.norvavik.amedigital.repository.BalanceVisibilityStore;

import org.jetbrains.annotations.NotNull;

/**
 * Builds a HomeViewModel from seven dependency sources. create is equivalent to calling the
 * constructor directly.
 */
public final class HomeViewModelFactory implements f.b.d_2<HomeViewModel> {
   private final h.a.a_2<BalanceVisibilityStore> userConfigRepositoryProvider;
   private final h.a.a_2<GetNpsAvailabilityUseCase> checkNpsUseCaseProvider;
   private final h.a.a_2<SendNpsUseCase> sendNpsUseCaseProvider;
   private final h.a.a_2<NpsStatusChecker> showNpsUseCaseProvider;
   private final h.a.a_2<GetBalanceUseCase> getBalancesUseCaseProvider;
   private final h.a.a_2<ListTransactionsUseCase> getStatementsUseCaseProvider;
   private final h.a.a_2<CheckUserUseCase> isAmePlusUseCaseProvider;

   public static HomeViewModelFactory create(
           @NotNull h.a.a_2<BalanceVisibilityStore> userConfigRepositoryProvider,
           @NotNull h.a.a_2<GetNpsAvailabilityUseCase> checkNpsUseCaseProvider,
           @NotNull h.a.a_2<SendNpsUseCase> sendNpsUseCaseProvider,
           @NotNull h.a.a_2<NpsStatusChecker> showNpsUseCaseProvider,
           @NotNull h.a.a_2<GetBalanceUseCase> getBalancesUseCaseProvider,
           @NotNull h.a.a_2<ListTransactionsUseCase> getStatementsUseCaseProvider,
           @NotNull h.a.a_2<CheckUserUseCase> isAmePlusUseCaseProvider
   ) {
      return new HomeViewModelFactory(userConfigRepositoryProvider, checkNpsUseCaseProvider, sendNpsUseCaseProvider, showNpsUseCaseProvider, getBalancesUseCaseProvider, getStatementsUseCaseProvider, isAmePlusUseCaseProvider);
   }

   @Override
   @NotNull
   public HomeViewModel get() {
      // Each call reads all seven fields again and returns a new HomeViewModel. Whether
      // dependencies are shared between instances depends on what those fields return. Arguments
      // follow HomeViewModel's constructor order. All seven types differ, so swapping any two
      // fails to compile.
      return new HomeViewModel((BalanceVisibilityStore)this.userConfigRepositoryProvider.get(), (GetNpsAvailabilityUseCase)this.checkNpsUseCaseProvider.get(), (SendNpsUseCase)this.sendNpsUseCaseProvider.get(), (NpsStatusChecker)this.showNpsUseCaseProvider.get(), (GetBalanceUseCase)this.getBalancesUseCaseProvider.get(), (ListTransactionsUseCase)this.getStatementsUseCaseProvider.get(), (CheckUserUseCase)this.isAmePlusUseCaseProvider.get());
   }

   /**
    * No argument is checked here. A null source fails only when get() runs.
    */
   public HomeViewModelFactory(@NotNull h.a.a_2<BalanceVisibilityStore> userConfigRepositoryProvider, @NotNull h.a.a_2<GetNpsAvailabilityUseCase> checkNpsUseCaseProvider, @NotNull h.a.a_2<SendNpsUseCase> sendNpsUseCaseProvider, @NotNull h.a.a_2<NpsStatusChecker> showNpsUseCaseProvider, @NotNull h.a.a_2<GetBalanceUseCase> getBalancesUseCaseProvider, @NotNull h.a.a_2<ListTransactionsUseCase> getStatementsUseCaseProvider, @NotNull h.a.a_2<CheckUserUseCase> isAmePlusUseCaseProvider) {
      this.userConfigRepositoryProvider = userConfigRepositoryProvider;
      this.checkNpsUseCaseProvider = checkNpsUseCaseProvider;
      this.sendNpsUseCaseProvider = sendNpsUseCaseProvider;
      this.showNpsUseCaseProvider = showNpsUseCaseProvider;
      this.getBalancesUseCaseProvider = getBalancesUseCaseProvider;
      this.getStatementsUseCaseProvider = getStatementsUseCaseProvider;
      this.isAmePlusUseCaseProvider = isAmePlusUseCaseProvider;
   }
}
