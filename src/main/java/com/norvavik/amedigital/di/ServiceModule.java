/*
 * Turns a Retrofit instance into typed HTTP API clients. Each method null-checks its argument,
 * asks Retrofit.create for a proxy of one API interface, checks that the result is not null and
 * casts it back. The class keeps no state, so every call builds a fresh proxy. The API's base URL,
 * HTTP client and converters all come from the Retrofit that is passed in. Several methods share
 * both body and return type, so any difference between their results can only come from the
 * Retrofit each receives.
 */
package com.norvavik.amedigital.di;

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
import com.norvavik.amedigital.repository.api.UserApi;
import com.norvavik.amedigital.repository.api.WalletApi;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

/**
 * This class has no fields, so one instance can serve every API, and calls have no required order.
 */
public final class ServiceModule {

    /**
     * Here is the path every method in this class follows. A null retrofit throws before create is
     * reached. A non-null one yields a new AuthApi proxy whose requests go to that Retrofit's base
     * URL.
     */
    public final AuthApi sessionService(Retrofit retrofit) {
        // This is the Kotlin runtime check. It throws with the parameter name when retrofit is
        // null, so the failure names the argument instead of surfacing inside Retrofit.
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        // Retrofit.create accepts only an interface type and rejects anything else with
        // IllegalArgumentException. No request is sent here; a call is made only when a proxy
        // method is invoked.
        Object service = retrofit.create(AuthApi.class);
        // Guards against a null from create. The quoted text is only the failure message and has
        // no effect on which interface is built.
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(SessionService::class.java)");

        // This cast cannot fail, because create was given AuthApi.class and the proxy implements
        // that interface.
        return (AuthApi) service;
    }

    /**
     * Builds an OAuthApi client with the same null checks, create call and cast as sessionService.
     */
    public final OAuthApi oAuthService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(OAuthApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(B2WOAuthService::class.java)");

        return (OAuthApi) service;
    }

    /**
     * Same body as oAuthService. Two calls with the same Retrofit give two separate proxies that
     * send requests to the same base URL.
     */
    public final OAuthApi oAuthService2(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(OAuthApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(B2WOAuthService::class.java)");

        return (OAuthApi) service;
    }

    /**
     * StoresApi client. Relative endpoint paths in StoresApi resolve against the base URL of the
     * Retrofit passed in.
     */
    public final StoresApi storeService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(StoresApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(StoreService::class.java)");

        return (StoresApi) service;
    }

    /**
     * A third method that returns OAuthApi with the same body. Only the Retrofit supplied can make
     * its result behave differently from oAuthService's.
     */
    public final OAuthApi oAuthService3(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(OAuthApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(B2WOAuthService::class.java)");

        return (OAuthApi) service;
    }

    /**
     * RulesApi client. Response bodies are decoded by whichever converter factory the given
     * Retrofit was built with.
     */
    public final RulesApi taxRulesService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(RulesApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(TaxRulesService::class.java)");

        return (RulesApi) service;
    }

    /**
     * TransportApi client. Its requests run on the OkHttpClient held by the passed Retrofit,
     * including that client's interceptors and timeouts.
     */
    public final TransportApi transportService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(TransportApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(TransportService::class.java)");

        return (TransportApi) service;
    }

    /**
     * UserApi client built from the given Retrofit. Each call returns a new proxy.
     */
    public final UserApi userService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(UserApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(UserService::class.java)");

        return (UserApi) service;
    }

    /**
     * Same body as userService. If it is given a Retrofit with another base URL, the UserApi it
     * returns talks to that host instead.
     */
    public final UserApi userService2(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(UserApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(UserService::class.java)");

        return (UserApi) service;
    }

    /**
     * CardTokenApi client. create succeeds only while CardTokenApi stays an interface, as Retrofit
     * requires.
     */
    public final CardTokenApi vaultService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(CardTokenApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(VaultService::class.java)");

        return (CardTokenApi) service;
    }

    /**
     * CardValidationApi client. It is a fresh proxy on every call, and the module stores nothing.
     */
    public final CardValidationApi vbaService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(CardValidationApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(VbaService::class.java)");

        return (CardValidationApi) service;
    }

    /**
     * WalletApi client. WalletApi is also the type that WalletBridgeProvider takes as input.
     */
    public final WalletApi walletService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(WalletApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(WalletService::class.java)");

        return (WalletApi) service;
    }

    /**
     * AddressApi client. AddressServiceProvider calls this with the Retrofit its provider yields
     * and rejects a null return.
     */
    public final AddressApi addressService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(AddressApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(AddressService::class.java)");

        return (AddressApi) service;
    }

    /**
     * Builds OAuthApi2, a separate interface from OAuthApi, so this proxy exposes only OAuthApi2's
     * endpoints.
     */
    public final OAuthApi2 appOAuthService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(OAuthApi2.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(OAuthAmeService::class.java)");

        return (OAuthApi2) service;
    }

    /**
     * A fourth method that returns OAuthApi with the same steps. A null Retrofit still throws
     * before create is called.
     */
    public final OAuthApi oAuthService4(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(OAuthApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(B2WOAuthService::class.java)");

        return (OAuthApi) service;
    }

    /**
     * Builds a CustomerApi client. The class passed to create and the cast target must stay the
     * same interface, or the cast would fail at runtime.
     */
    public final CustomerApi authenticationService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(CustomerApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(AuthenticationService::class.java)");

        return (CustomerApi) service;
    }

    /**
     * Same body as authenticationService, and it returns another CustomerApi proxy.
     */
    public final CustomerApi authenticationService2(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(CustomerApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(AuthenticationService::class.java)");

        return (CustomerApi) service;
    }

    /**
     * BankAccountApi client built from the given Retrofit.
     */
    public final BankAccountApi bankService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(BankAccountApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(BankService::class.java)");

        return (BankAccountApi) service;
    }

    /**
     * BillPaymentApi client. HTTP errors surface through calls on the proxy, not here, because
     * create sends no request.
     */
    public final BillPaymentApi billPaymentService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(BillPaymentApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(BillPaymentService::class.java)");

        return (BillPaymentApi) service;
    }

    /**
     * BioAccessApi client built from the given Retrofit.
     */
    public final BioAccessApi bioAccessService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(BioAccessApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(BioAccessService::class.java)");

        return (BioAccessApi) service;
    }

    /**
     * Builds a RideVoucherApi client from the given Retrofit.
     */
    public final RideVoucherApi cabifyService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(RideVoucherApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(CabifyService::class.java)");

        return (RideVoucherApi) service;
    }

    /**
     * CashInApi client.
     */
    public final CashInApi cashInService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(CashInApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(CashInService::class.java)");

        return (CashInApi) service;
    }

    /**
     * CashOutApi client.
     */
    public final CashOutApi cashOutService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(CashOutApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(CashOutService::class.java)");

        return (CashOutApi) service;
    }

    /**
     * ChatApi client. Like every method here, it either returns a non-null value or throws.
     */
    public final ChatApi chatService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(ChatApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(ChatService::class.java)");

        return (ChatApi) service;
    }

    /**
     * Builds a BusTicketsApi client from the given Retrofit.
     */
    public final BusTicketsApi clickBusService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(BusTicketsApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(ClickBusService::class.java)");

        return (BusTicketsApi) service;
    }

    /**
     * CouponApi client.
     */
    public final CouponApi couponService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(CouponApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(CouponService::class.java)");

        return (CouponApi) service;
    }

    /**
     * EgiftApi client.
     */
    public final EgiftApi egiftService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(EgiftApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(EgiftService::class.java)");

        return (EgiftApi) service;
    }

    /**
     * FaqApi client.
     */
    public final FaqApi emailFaqService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(FaqApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(EmailFaqService::class.java)");

        return (FaqApi) service;
    }

    /**
     * SkillsApi client.
     */
    public final SkillsApi helpieService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(SkillsApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(HelpieService::class.java)");

        return (SkillsApi) service;
    }

    /**
     * TicketEventsApi client.
     */
    public final TicketEventsApi ingresseService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(TicketEventsApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(IngresseService::class.java)");

        return (TicketEventsApi) service;
    }

    /**
     * LoanApi client.
     */
    public final LoanApi loanService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(LoanApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(LoanService::class.java)");

        return (LoanApi) service;
    }

    /**
     * NpsApi client.
     */
    public final NpsApi npsService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(NpsApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(NpsService::class.java)");

        return (NpsApi) service;
    }

    /**
     * QrCodePaymentApi client.
     */
    public final QrCodePaymentApi paymentOrderService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(QrCodePaymentApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(PaymentOrderService::class.java)");

        return (QrCodePaymentApi) service;
    }

    /**
     * Same body as paymentOrderService, and it returns a separate QrCodePaymentApi proxy.
     */
    public final QrCodePaymentApi paymentOrderService2(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(QrCodePaymentApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(PaymentOrderService::class.java)");

        return (QrCodePaymentApi) service;
    }

    /**
     * MobileRechargeApi client.
     */
    public final MobileRechargeApi mobileRechargeService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(MobileRechargeApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(MobileRechargeService::class.java)");

        return (MobileRechargeApi) service;
    }

    /**
     * SmsValidationApi client.
     */
    public final SmsValidationApi pinCodeService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(SmsValidationApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(PinCodeV\u2026ationService::class.java)");

        return (SmsValidationApi) service;
    }

    /**
     * SellerApi client.
     */
    public final SellerApi sellerService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(SellerApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(SellerService::class.java)");

        return (SellerApi) service;
    }

    /**
     * Same body as sellerService. Each call yields a separate SellerApi proxy backed by the
     * Retrofit passed in.
     */
    public final SellerApi sellerService2(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object service = retrofit.create(SellerApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(SellerService::class.java)");

        return (SellerApi) service;
    }
}
