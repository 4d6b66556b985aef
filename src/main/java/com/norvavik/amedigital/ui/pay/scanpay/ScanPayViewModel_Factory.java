/*
 * Dagger factory for ScanPayViewModel: each get call takes a CheckUserUseCase and a
 * PromotionalCashInUseCase from their providers and builds a new view model, in that constructor
 * order. The static create method only wraps the two providers, so no use case is obtained until
 * get runs.
 */
package com.norvavik.amedigital.ui.pay.scanpay;

import com.norvavik.amedigital.promotion.PromotionalCashInUseCase;
import com.norvavik.amedigital.domain.user.CheckUserUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScanPayViewModel_Factory implements Factory<ScanPayViewModel> {
  private final Provider<CheckUserUseCase> isAmePlusUseCaseProvider;

  private final Provider<PromotionalCashInUseCase> userPromotionUseCaseProvider;

  public ScanPayViewModel_Factory(Provider<CheckUserUseCase> isAmePlusUseCaseProvider,
      Provider<PromotionalCashInUseCase> userPromotionUseCaseProvider) {
    this.isAmePlusUseCaseProvider = isAmePlusUseCaseProvider;
    this.userPromotionUseCaseProvider = userPromotionUseCaseProvider;
  }

  @Override
  public ScanPayViewModel get() {
    // Whether these are fresh instances depends on how the providers are scoped; the view model
    // disposes whatever it receives in onCleared.
    return new ScanPayViewModel(isAmePlusUseCaseProvider.get(), userPromotionUseCaseProvider.get());
  }

  public static ScanPayViewModel_Factory create(
      Provider<CheckUserUseCase> isAmePlusUseCaseProvider,
      Provider<PromotionalCashInUseCase> userPromotionUseCaseProvider) {
    return new ScanPayViewModel_Factory(isAmePlusUseCaseProvider, userPromotionUseCaseProvider);
  }
}
