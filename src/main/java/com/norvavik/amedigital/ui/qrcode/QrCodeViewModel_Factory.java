/*
 * A Dagger factory that builds a QrCodeViewModel from four providers of its use cases. It stores
 * the providers rather than instances. get asks every provider for a use case each time a view
 * model is created, and create is a static route to the same constructor.
 */
package com.norvavik.amedigital.ui.qrcode;

import com.norvavik.amedigital.seller.FetchSellerDataUseCase;
import com.norvavik.amedigital.seller.GetQrCodeUseCase;
import com.norvavik.amedigital.seller.ShareLinkUseCase;
import com.norvavik.amedigital.usecase.taxrule.GetSpecialTaxRules;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class QrCodeViewModel_Factory implements Factory<QrCodeViewModel> {
  private final Provider<GetSpecialTaxRules> purchaseRulesUseCaseProvider;

  private final Provider<ShareLinkUseCase> generateShareLinkUseCaseProvider;

  private final Provider<GetQrCodeUseCase> generateQrCodeImageUseCaseProvider;

  private final Provider<FetchSellerDataUseCase> createQrCodeOrderWithNoValueUseCaseProvider;

  /**
   * The providers are kept unresolved, so no use case is obtained until get is called.
   */
  public QrCodeViewModel_Factory(
      Provider<GetSpecialTaxRules> purchaseRulesUseCaseProvider,
      Provider<ShareLinkUseCase> generateShareLinkUseCaseProvider,
      Provider<GetQrCodeUseCase> generateQrCodeImageUseCaseProvider,
      Provider<FetchSellerDataUseCase> createQrCodeOrderWithNoValueUseCaseProvider) {
    this.purchaseRulesUseCaseProvider = purchaseRulesUseCaseProvider;
    this.generateShareLinkUseCaseProvider = generateShareLinkUseCaseProvider;
    this.generateQrCodeImageUseCaseProvider = generateQrCodeImageUseCaseProvider;
    this.createQrCodeOrderWithNoValueUseCaseProvider = createQrCodeOrderWithNoValueUseCaseProvider;
  }

  /**
   * Calls each provider once per get, in constructor order: tax rules, share link, QR code image,
   * seller data. Whether the instances are new or shared depends on how the providers are bound.
   */
  @Override
  public QrCodeViewModel get() {
    return new QrCodeViewModel(purchaseRulesUseCaseProvider.get(), generateShareLinkUseCaseProvider.get(), generateQrCodeImageUseCaseProvider.get(), createQrCodeOrderWithNoValueUseCaseProvider.get());
  }

  /**
   * A static builder equivalent to the constructor, taking the providers in the same order.
   */
  public static QrCodeViewModel_Factory create(
      Provider<GetSpecialTaxRules> purchaseRulesUseCaseProvider,
      Provider<ShareLinkUseCase> generateShareLinkUseCaseProvider,
      Provider<GetQrCodeUseCase> generateQrCodeImageUseCaseProvider,
      Provider<FetchSellerDataUseCase> createQrCodeOrderWithNoValueUseCaseProvider) {
    return new QrCodeViewModel_Factory(purchaseRulesUseCaseProvider, generateShareLinkUseCaseProvider, generateQrCodeImageUseCaseProvider, createQrCodeOrderWithNoValueUseCaseProvider);
  }
}
