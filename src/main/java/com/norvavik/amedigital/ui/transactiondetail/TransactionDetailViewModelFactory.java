/*
 * Dagger factory that builds TransactionDetailViewModel from seven use-case providers. The
 * constructor stores each provider in a field whose name does not match its parameter name. get()
 * reads those fields in the view model's parameter order, so field names, parameter names and
 * argument positions cannot be inferred from one another; the declared generic type of each field
 * is the reliable guide. Each call to get() constructs a new view model and calls get() on every
 * provider.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import com.norvavik.amedigital.cashin.usecase.DownloadFileUseCase;
import com.norvavik.amedigital.seller.RefundUseCase;
import com.norvavik.amedigital.usecase.helpie.DeleteHelpieSkill;
import com.norvavik.amedigital.clickbus.usecase.CancelSessionUseCase;
import com.norvavik.amedigital.loan.presentation.RemoveIngresseTicket;
import com.norvavik.amedigital.domain.user.GetUserUseCase;
import com.norvavik.amedigital.c.d.wallet.GetTransactionUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransactionDetailViewModelFactory implements Factory<TransactionDetailViewModel> {
    /**
     * Field names do not describe their contents: this one holds the GetTransactionUseCase
     * provider and feeds the first view model argument.
     */
    private final Provider<GetTransactionUseCase> activityProvider;
    private final Provider<DeleteHelpieSkill> cashInProvider;
    private final Provider<RefundUseCase> detailProvider;
    private final Provider<RemoveIngresseTicket> downloadProvider;
    private final Provider<DownloadFileUseCase> refundProvider;
    private final Provider<GetUserUseCase> repositoryProvider;
    private final Provider<CancelSessionUseCase> transactionProvider;

    public TransactionDetailViewModelFactory(Provider<GetTransactionUseCase> activityProvider,
                                             Provider<GetUserUseCase> detailProvider,
                                             Provider<RemoveIngresseTicket> downloadProvider,
                                             Provider<DownloadFileUseCase> cashInProvider,
                                             Provider<DeleteHelpieSkill> repositoryProvider,
                                             Provider<RefundUseCase> transactionProvider,
                                             Provider<CancelSessionUseCase> refundProvider) {
        this.activityProvider = activityProvider;
        // The GetUserUseCase provider arrives as detailProvider but is kept in repositoryProvider,
        // which supplies the second argument in get().
        this.repositoryProvider = detailProvider;
        this.downloadProvider = downloadProvider;
        // Three swaps follow: the DownloadFileUseCase provider (cashInProvider) goes to
        // refundProvider, the DeleteHelpieSkill provider (repositoryProvider) goes to
        // cashInProvider, and the RefundUseCase provider (transactionProvider) goes to
        // detailProvider.
        this.refundProvider = cashInProvider;
        this.cashInProvider = repositoryProvider;
        this.detailProvider = transactionProvider;
        // The CancelSessionUseCase provider, named refundProvider here, ends up in
        // transactionProvider and feeds the last argument.
        this.transactionProvider = refundProvider;
    }

    /**
     * Static creation helper that forwards its arguments to the constructor unchanged and in the
     * same order.
     */
    public static TransactionDetailViewModelFactory newInstance(Provider<GetTransactionUseCase> activityProvider,
                                                                Provider<GetUserUseCase> detailProvider,
                                                                Provider<RemoveIngresseTicket> downloadProvider,
                                                                Provider<DownloadFileUseCase> cashInProvider,
                                                                Provider<DeleteHelpieSkill> repositoryProvider,
                                                                Provider<RefundUseCase> transactionProvider,
                                                                Provider<CancelSessionUseCase> refundProvider) {
        return new TransactionDetailViewModelFactory(activityProvider, detailProvider, downloadProvider, cashInProvider, repositoryProvider, transactionProvider, refundProvider);
    }

    @Override
    public TransactionDetailViewModel get() {
        // The arguments go in the view model's parameter order: GetTransactionUseCase,
        // GetUserUseCase, RefundUseCase, DownloadFileUseCase, DeleteHelpieSkill,
        // RemoveIngresseTicket, CancelSessionUseCase. Reading a field by its name would put the wrong
        // dependency in that slot.
        return new TransactionDetailViewModel(this.activityProvider.get(), this.repositoryProvider.get(), this.detailProvider.get(), this.refundProvider.get(), this.cashInProvider.get(), this.downloadProvider.get(), this.transactionProvider.get());
    }
}
