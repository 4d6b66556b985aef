/*
 * Maps each Retrofit-facing interface from repository.api to the app-facing interface or
 * repository class that the rest of the code uses, with each method wrapping its arguments in a
 * new repository object. The module has no fields and caches nothing, so every call yields a
 * separate instance. Factories such as AddressServiceFactory, AuthenticationServiceFactory and
 * OAuthAmeServiceFactory call these methods from get(). Where a method takes two arguments of one
 * type, their order is the only thing that tells them apart.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.api.B2wTokenApi;
import com.norvavik.amedigital.api.BilletPaymentApi;
import com.norvavik.amedigital.api.CabifyApi;
import com.norvavik.amedigital.api.CardApi;
import com.norvavik.amedigital.api.ClickBusApi;
import com.norvavik.amedigital.api.CreditCardApi;
import com.norvavik.amedigital.repository.EmailFaqRepository;
import com.norvavik.amedigital.api.HelpieApi;
import com.norvavik.amedigital.api.IngresseApi;
import com.norvavik.amedigital.api.PhoneRechargeApi;
import com.norvavik.amedigital.api.PaymentOrderApi;
import com.norvavik.amedigital.api.QrCodeApi;
import com.norvavik.amedigital.api.SmsApi;
import com.norvavik.amedigital.api.StoreLocatorApi;
import com.norvavik.amedigital.api.TransactionRulesApi;
import com.norvavik.amedigital.api.TransferByIdApi;
import com.norvavik.amedigital.api.TransferPaymentApi;
import com.norvavik.amedigital.api.TransportCardApi;
import com.norvavik.amedigital.api.BalanceTransactionApi;
import com.norvavik.amedigital.repository.AddressRepositoryImpl;
import com.norvavik.amedigital.repository.AuthRepository;
import com.norvavik.amedigital.repository.BalanceVisibilityStore;
import com.norvavik.amedigital.repository.BankRepository;
import com.norvavik.amedigital.repository.BarcodeRepository;
import com.norvavik.amedigital.repository.BioAccessRepository;
import com.norvavik.amedigital.repository.CabifyRepository;
import com.norvavik.amedigital.repository.CashInRepository;
import com.norvavik.amedigital.repository.CashOutRepository;
import com.norvavik.amedigital.repository.ChatRepositoryImpl;
import com.norvavik.amedigital.repository.ClickBusRepositoryImpl;
import com.norvavik.amedigital.repository.CouponRepositoryImpl;
import com.norvavik.amedigital.repository.CreditCardRepository;
import com.norvavik.amedigital.repository.EgiftRepository;
import com.norvavik.amedigital.repository.HelpieRepository;
import com.norvavik.amedigital.repository.IngresseRepository;
import com.norvavik.amedigital.repository.LoanRepository;
import com.norvavik.amedigital.repository.LoanRepositoryImpl;
import com.norvavik.amedigital.repository.MobileRechargeRepositoryImpl;
import com.norvavik.amedigital.repository.NpsRepositoryImpl;
import com.norvavik.amedigital.repository.OAuthRepository;
import com.norvavik.amedigital.repository.OAuthRepositoryImpl;
import com.norvavik.amedigital.repository.PaymentOrderRepositoryImpl;
import com.norvavik.amedigital.repository.PinCodeRepositoryImpl;
import com.norvavik.amedigital.repository.SellerRepositoryImpl;
import com.norvavik.amedigital.repository.SessionRepository;
import com.norvavik.amedigital.repository.StoresRepository;
import com.norvavik.amedigital.repository.TaxRulesRepository;
import com.norvavik.amedigital.repository.TransportRepository;
import com.norvavik.amedigital.repository.UserSessionRepository;
import com.norvavik.amedigital.repository.VbaRepository;
import com.norvavik.amedigital.repository.WalletRepository;
import com.norvavik.amedigital.repository.api.AddressApi;
import com.norvavik.amedigital.repository.api.AuthApi;
import com.norvavik.amedigital.repository.api.BankAccountApi;
import com.norvavik.amedigital.repository.api.BillPaymentApi;
import com.norvavik.amedigital.repository.api.BioAccessApi;
import com.norvavik.amedigital.repository.api.BusTicketsApi;
import com.norvavik.amedigital.repository.api.CardTokenApi;
import com.norvavik.amedigital.repository.api.CardValidationApi;
import com.norvavik.amedigital.repository.api.CashInApi;
import com.norvavik.amedigital.repository.api.CashOutApi;
import com.norvavik.amedigital.repository.api.ChatApi;
import com.norvavik.amedigital.repository.api.CouponApi;
import com.norvavik.amedigital.repository.api.CustomerApi;
import com.norvavik.amedigital.repository.api.EgiftApi;
import com.norvavik.amedigital.repository.api.FaqApi;
import com.norvavik.amedigital.repository.api.LoanApi;
import com.norvavik.amedigital.repository.api.MobileRechargeApi;
import com.norvavik.amedigital.repository.api.NpsApi;
import com.norvavik.amedigital.repository.api.OAuthApi;
import com.norvavik.amedigital.repository.api.OAuthApi2;
import com.norvavik.amedigital.repository.api.QrCodePaymentApi;
import com.norvavik.amedigital.repository.api.RideVoucherApi;
import com.norvavik.amedigital.repository.api.RulesApi;
import com.norvavik.amedigital.repository.api.SellerApi;
import com.norvavik.amedigital.repository.api.SkillsApi;
import com.norvavik.amedigital.repository.api.SmsValidationApi;
import com.norvavik.amedigital.repository.api.StoresApi;
import com.norvavik.amedigital.repository.api.TicketEventsApi;
import com.norvavik.amedigital.repository.api.TransportApi;
import com.norvavik.amedigital.repository.api.WalletApi;

/**
 * Holds no state, so one instance can back every factory that takes a ServiceModule2.
 */
public final class ServiceModule2 {

  /**
   * Both UserApi arguments have the same type, so only their position separates them. App
   * comes first and user second, and swapping them still compiles.
   */
  public com.norvavik.amedigital.api.UserApi provideUserService(
          com.norvavik.amedigital.repository.api.UserApi userServiceApp,
          com.norvavik.amedigital.repository.api.UserApi userServiceUser,
          AuthApi sessionService) {
    // The arguments go to the constructor in the order they are received: app, then user, then
    // sessionService.
    return new UserSessionRepository(userServiceApp, userServiceUser, sessionService);
  }

  /**
   * This method, provideB2wOAuthService, provideB2wOAuthServiceSecondary and
   * provideB2wOAuthServiceTertiary share one body. Each returns its own new OAuthRepository around
   * the given OAuthApi, and a change to one leaves the others as they were.
   */
  public B2wTokenApi provideB2wOAuthServiceAlt(OAuthApi B2WOAuthService) {
    return new OAuthRepository(B2WOAuthService);
  }

  /**
   * B2wOAuthServiceFactory calls this variant, from both get() and proxyProvide.
   */
  public B2wTokenApi provideB2wOAuthService(OAuthApi B2WOAuthService) {
    return new OAuthRepository(B2WOAuthService);
  }

  public B2wTokenApi provideB2wOAuthServiceSecondary(OAuthApi B2WOAuthService) {
    return new OAuthRepository(B2WOAuthService);
  }

  public SmsApi providePinCodeValidationService(SmsValidationApi pinCodeValidationService) {
    return new PinCodeRepositoryImpl(pinCodeValidationService);
  }

  public BalanceTransactionApi provideWalletService(WalletApi walletService) {
    return new WalletRepository(walletService);
  }

  /**
   * This is the only method here that takes no arguments. Because each call returns a fresh
   * BalanceVisibilityStore, callers that need one shared store must keep the first result rather
   * than call again.
   */
  public BalanceVisibilityStore provideServiceHolder() {
    return new BalanceVisibilityStore();
  }

  public BilletPaymentApi provideBarcodeService(BillPaymentApi barcodeService) {
    return new BarcodeRepository(barcodeService);
  }

  public CreditCardApi provideVaultService(CardTokenApi vaultService) {
    return new CreditCardRepository(vaultService);
  }

  /**
   * AddressServiceFactory reaches this method through its static provideAddressService. The
   * parameter is the repository.api AddressApi, and the result is the api-package type of the same
   * name.
   */
  public com.norvavik.amedigital.api.AddressApi provideAddressService(AddressApi addressService) {
    return new AddressRepositoryImpl(addressService);
  }

  public PaymentOrderApi providePaymentOrderService(
    QrCodePaymentApi paymentOrderServiceUser,
    QrCodePaymentApi paymentOrderServiceApp
  ) {
    // Here user comes first and app second, which is the reverse of provideAuthenticationService
    // and provideUserService. Both parameters are QrCodePaymentApi, so a swap still compiles.
    return new PaymentOrderRepositoryImpl(paymentOrderServiceUser, paymentOrderServiceApp);
  }

  public SessionRepository provideSessionService(AuthApi sessionService) {
    return new SessionRepository(sessionService);
  }

  public AuthRepository provideAuthenticationService(
    CustomerApi authenticationServiceApp,
    CustomerApi authenticationServiceUser
  ) {
    // AuthenticationServiceFactory passes its appProvider value first and its userProvider value
    // second, matching the app-then-user order that AuthRepository receives here.
    return new AuthRepository(authenticationServiceApp, authenticationServiceUser);
  }

  /**
   * The return type is written in full because the simple name ChatApi refers to the imported
   * repository.api parameter type. The same applies to the EgiftApi, CouponApi, NpsApi,
   * BankAccountApi, AddressApi and OAuthApi results.
   */
  public com.norvavik.amedigital.api.ChatApi provideChatService(ChatApi chatService) {
    return new ChatRepositoryImpl(chatService);
  }

  public EmailFaqRepository provideEmailFaqService(FaqApi emailFaqService) {
    return new EmailFaqRepository(emailFaqService);
  }

  public CardApi provideVbaService(CardValidationApi vbaService) {
    return new VbaRepository(vbaService);
  }

  public TransferPaymentApi provideCashInService(CashInApi cashInService) {
    return new CashInRepository(cashInService);
  }

  public TransferByIdApi provideCashOutService(CashOutApi cashOutService) {
    return new CashOutRepository(cashOutService);
  }

  public TransactionRulesApi provideTaxRulesService(RulesApi taxRulesService) {
    return new TaxRulesRepository(taxRulesService);
  }

  /**
   * Takes an NpsApi, the type that NpsServiceFactory produces from Retrofit, and wraps it in an
   * NpsRepositoryImpl.
   */
  public com.norvavik.amedigital.api.NpsApi provideNpsService(NpsApi npsService) {
    return new NpsRepositoryImpl(npsService);
  }

  public com.norvavik.amedigital.api.BankAccountApi provideBankService(BankAccountApi bankService) {
    return new BankRepository(bankService);
  }

  public PhoneRechargeApi provideMobileRechargeService(MobileRechargeApi mobileRechargeService) {
    return new MobileRechargeRepositoryImpl(mobileRechargeService);
  }

  public QrCodeApi provideSellerService(
    SellerApi sellerService,
    SellerApi sellerServicePlusUrl
  ) {
    // The plain SellerApi goes first and the PlusUrl one second; both have the same type, so only
    // their order keeps them apart.
    return new SellerRepositoryImpl(sellerService, sellerServicePlusUrl);
  }

  public StoreLocatorApi provideStoreService(StoresApi storeService) {
    return new StoresRepository(storeService);
  }

  /**
   * Wraps a LoanApi, the type that LoanServiceFactory produces, in a LoanRepositoryImpl, but
   * declares LoanRepository as the result rather than an api-package interface.
   */
  public LoanRepository provideLoanService(LoanApi loanService) {
    return new LoanRepositoryImpl(loanService);
  }

  public TransportCardApi provideTransportService(TransportApi transportService) {
    return new TransportRepository(transportService);
  }

  /**
   * The declared return type is the concrete class itself, as it is for SessionRepository and
   * EmailFaqRepository, so callers depend on that class directly.
   */
  public BioAccessRepository provideBioAccessService(BioAccessApi bioAccessService) {
    return new BioAccessRepository(bioAccessService);
  }

  /**
   * ProvideBilletServiceFactory delegates here.
   */
  public B2wTokenApi provideB2wOAuthServiceTertiary(OAuthApi B2WOAuthService) {
    // This is the fourth copy of the provideB2wOAuthService body.
    return new OAuthRepository(B2WOAuthService);
  }

  public CabifyApi provideCabifyService(RideVoucherApi cabifyService) {
    return new CabifyRepository(cabifyService);
  }

  /**
   * Takes the repository.api OAuthApi2 and returns api.OAuthApi; OAuthAmeServiceFactory calls this
   * method.
   */
  public com.norvavik.amedigital.api.OAuthApi provideOAuthAmeService(OAuthApi2 oAuthAmeService) {
    return new OAuthRepositoryImpl(oAuthAmeService);
  }

  public com.norvavik.amedigital.api.EgiftApi provideEgiftService(EgiftApi egiftService) {
    return new EgiftRepository(egiftService);
  }

  /**
   * Wraps a SkillsApi, the type that HelpieServiceFactory yields.
   */
  public HelpieApi provideHelpieService(SkillsApi helpieService) {
    return new HelpieRepository(helpieService);
  }

  public com.norvavik.amedigital.api.CouponApi provideCouponService(CouponApi couponService) {
    return new CouponRepositoryImpl(couponService);
  }

  /**
   * Wraps a TicketEventsApi, the type that IngresseServiceFactory yields.
   */
  public IngresseApi provideIngresseService(TicketEventsApi ingresseService) {
    return new IngresseRepository(ingresseService);
  }

  /**
   * This is the only method here named after neither its input nor its output type; it wraps a
   * BusTicketsApi in a ClickBusRepositoryImpl.
   */
  public ClickBusApi provideServiceAdapter(BusTicketsApi service) {
    return new ClickBusRepositoryImpl(service);
  }
}
