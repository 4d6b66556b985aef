/*
 * Dagger factory for PayIngresseViewModel. It keeps one provider per use case. On each get, it
 * asks every provider for an instance and builds a new view model from them.
 */
package com.norvavik.amedigital.ui.ingresse.pay;

import com.norvavik.amedigital.loan.presentation.IngressePaymentUseCase;
import com.norvavik.amedigital.usecase.taxrule.GetDistrictTaxRules;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PayIngresseViewModel_Factory implements Factory<PayIngresseViewModel>
{
    private final Provider<GetBalanceUseCase> balancesUseCaseProvider;
    private final Provider<GetCreditCards> creditCardsUseCaseProvider;
    private final Provider<GetDistrictTaxRules> ingresseRuleUseCaseProvider;
    private final Provider<IngressePaymentUseCase> payIngresseUseCaseProvider;
    
    /**
     * Parameters arrive in the view model's constructor order (cards, balance, payment, rules),
     * and get passes the provider values in that same order.
     */
    public PayIngresseViewModel_Factory(final Provider<GetCreditCards> provider, final Provider<GetBalanceUseCase> provider2, final Provider<IngressePaymentUseCase> provider3, final Provider<GetDistrictTaxRules> provider4) {
        this.creditCardsUseCaseProvider = provider;
        this.balancesUseCaseProvider = provider2;
        this.payIngresseUseCaseProvider = provider3;
        this.ingresseRuleUseCaseProvider = provider4;
    }
    
    /**
     * Static entry point that only wraps the four providers. No use case is obtained until get is
     * called.
     */
    public static PayIngresseViewModel_Factory create(final Provider<GetCreditCards> provider, final Provider<GetBalanceUseCase> provider2, final Provider<IngressePaymentUseCase> provider3, final Provider<GetDistrictTaxRules> provider4) {
        return new PayIngresseViewModel_Factory(provider, provider2, provider3, provider4);
    }
    
    @Override
    public PayIngresseViewModel get() {
        return new PayIngresseViewModel(this.creditCardsUseCaseProvider.get(), this.balancesUseCaseProvider.get(), this.payIngresseUseCaseProvider.get(), this.ingresseRuleUseCaseProvider.get());
    }
}
