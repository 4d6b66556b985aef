package com.norvavik.amedigital.ui.transactiondetail;

import com.norvavik.amedigital.cashin.usecase.DownloadFileUseCase;
import com.norvavik.amedigital.seller.RefundUseCase;
import com.norvavik.amedigital.domain.usecase.service.DeleteServiceSkill;
import com.norvavik.amedigital.clickbus.usecase.CancelSessionUseCase;
import com.norvavik.amedigital.domain.usecase.ticket.RemoveEventTicket;
import com.norvavik.amedigital.domain.user.GetUserUseCase;
import com.norvavik.amedigital.c.d.wallet.GetTransactionUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for TransactionDetailViewModel. Every get() call builds a new view model rather
 * than reusing an earlier one.
 */
public final class TransactionDetailViewModelFactory implements Factory<TransactionDetailViewModel> {
    private final Provider<GetTransactionUseCase> activityProvider;
    private final Provider<DeleteServiceSkill> cashInProvider;
    private final Provider<RefundUseCase> detailProvider;
    private final Provider<RemoveEventTicket> downloadProvider;
    private final Provider<DownloadFileUseCase> refundProvider;
    private final Provider<GetUserUseCase> repositoryProvider;
    private final Provider<CancelSessionUseCase> transactionProvider;

    /**
     * Field names do not match the types they hold. Each parameter is stored in the field of its
     * own type, so wire by type, not by name.
     */
    public TransactionDetailViewModelFactory(Provider<GetTransactionUseCase> activityProvider,
                                             Provider<GetUserUseCase> detailProvider,
                                             Provider<RemoveEventTicket> downloadProvider,
                                             Provider<DownloadFileUseCase> cashInProvider,
                                             Provider<DeleteServiceSkill> repositoryProvider,
                                             Provider<RefundUseCase> transactionProvider,
                                             Provider<CancelSessionUseCase> refundProvider) {
        this.activityProvider = activityProvider;
        this.repositoryProvider = detailProvider;
        this.downloadProvider = downloadProvider;
        this.refundProvider = cashInProvider;
        this.cashInProvider = repositoryProvider;
        this.detailProvider = transactionProvider;
        this.transactionProvider = refundProvider;
    }

    public static TransactionDetailViewModelFactory newInstance(Provider<GetTransactionUseCase> activityProvider,
                                                                Provider<GetUserUseCase> detailProvider,
                                                                Provider<RemoveEventTicket> downloadProvider,
                                                                Provider<DownloadFileUseCase> cashInProvider,
                                                                Provider<DeleteServiceSkill> repositoryProvider,
                                                                Provider<RefundUseCase> transactionProvider,
                                                                Provider<CancelSessionUseCase> refundProvider) {
        return new TransactionDetailViewModelFactory(activityProvider, detailProvider, downloadProvider, cashInProvider, repositoryProvider, transactionProvider, refundProvider);
    }

    @Override
    public TransactionDetailViewModel get() {
        // The arguments must stay in the constructor's parameter order: GetTransactionUseCase,
        // GetUserUseCase, RemoveEventTicket, DownloadFileUseCase, DeleteServiceSkill,
        // RefundUseCase, CancelSessionUseCase. Reading a field by its name would put the wrong
        // dependency in that slot.
        return new TransactionDetailViewModel(this.activityProvider.get(), this.repositoryProvider.get(), this.downloadProvider.get(), this.refundProvider.get(), this.cashInProvider.get(), this.detailProvider.get(), this.transactionProvider.get());
    }
}
