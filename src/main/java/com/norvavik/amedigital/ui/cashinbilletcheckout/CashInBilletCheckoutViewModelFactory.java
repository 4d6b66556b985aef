/*
 * Builds CashInBilletCheckoutViewModel instances for dependency injection. get asks the provider
 * for a DownloadFileUseCase on each call and wraps it in a new ViewModel.
 */
package com.norvavik.amedigital.ui.cashinbilletcheckout;

import com.norvavik.amedigital.cashin.usecase.DownloadFileUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CashInBilletCheckoutViewModelFactory implements Factory<CashInBilletCheckoutViewModel> {
    private final Provider<DownloadFileUseCase> downloadBillCashInUseCaseProvider;

    public CashInBilletCheckoutViewModelFactory(Provider<DownloadFileUseCase> downloadBillCashInUseCaseProvider) {
        this.downloadBillCashInUseCaseProvider = downloadBillCashInUseCaseProvider;
    }

    public static CashInBilletCheckoutViewModelFactory create(Provider<DownloadFileUseCase> downloadBillCashInUseCaseProvider) {
        return new CashInBilletCheckoutViewModelFactory(downloadBillCashInUseCaseProvider);
    }

    @Override
    public CashInBilletCheckoutViewModel get() {
        // A fresh ViewModel is made on every call. Keeping one instance across the screen's
        // lifetime is left to the ViewModelProvider that uses this factory.
        return new CashInBilletCheckoutViewModel(this.downloadBillCashInUseCaseProvider.get());
    }
}
