/*
 * Dagger members injector that fills HomeTransactionsFragment.messageAlert from a Provider each
 * time injectMembers runs.
 */
package com.norvavik.amedigital.ui.main.transactions;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HomeTransactionsFragmentInjector implements MembersInjector<HomeTransactionsFragment> {
    private final Provider<CustomAlertDialog> messageAlertProvider;

    public HomeTransactionsFragmentInjector(Provider<CustomAlertDialog> messageAlertProvider) {
        this.messageAlertProvider = messageAlertProvider;
    }

    /**
     * Calls messageAlertProvider.get() once per injection, so the provider's scope decides whether
     * fragments share one dialog.
     */
    @Override
    public void injectMembers(HomeTransactionsFragment fragment) {
        injectMessageAlert(fragment, messageAlertProvider.get());
    }

    /**
     * Static form that lets callers assign a ready dialog without a provider.
     */
    public static void injectMessageAlert(HomeTransactionsFragment fragment, CustomAlertDialog messageAlert) {
        fragment.messageAlert = messageAlert;
    }
}
