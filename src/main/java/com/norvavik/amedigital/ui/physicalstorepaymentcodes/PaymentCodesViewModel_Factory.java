/*
 * Dagger factory that builds a PaymentCodesViewModel from providers of the TOTP use case and the
 * credit card use case.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import com.norvavik.amedigital.domain.user.GetUserTotpUseCase;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentCodesViewModel_Factory implements Factory<PaymentCodesViewModel> {
    private final Provider<GetCreditCards> creditCardsProvider;
    private final Provider<GetUserTotpUseCase> totpPasswordProvider;

    /**
     * The first provider supplies the TOTP use case and the second supplies the cards. This order
     * matches the view model constructor's parameter order.
     */
    public PaymentCodesViewModel_Factory(Provider<GetUserTotpUseCase> provider, Provider<GetCreditCards> provider2) {
        this.totpPasswordProvider = provider;
        this.creditCardsProvider = provider2;
    }

    @Override
    public final PaymentCodesViewModel get() {
        // Each call builds a new view model with fresh values from both providers.
        return new PaymentCodesViewModel(this.totpPasswordProvider.get(), this.creditCardsProvider.get());
    }

    public static PaymentCodesViewModel_Factory create(Provider<GetUserTotpUseCase> provider, Provider<GetCreditCards> provider2) {
        return new PaymentCodesViewModel_Factory(provider, provider2);
    }
}
