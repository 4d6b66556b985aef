/*
 * Parameterless use case whose built Single is the QR code repository's getQrCodeTransaction call,
 * returned as is. The Void argument is never read, so callers may pass null, and the
 * PostExecutionThread is only forwarded to the UseCaseExecutor superclass.
 */
package com.norvavik.amedigital.seller;

import com.norvavik.amedigital.api.QrCodeApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.Transaction;

import io.reactivex.Single;

public final class FetchSellerDataUseCase extends UseCaseExecutor<Transaction, Void> {
    private final QrCodeApi sellerRepository;

    public FetchSellerDataUseCase(final PostExecutionThread postExecutionThread,
                                  final QrCodeApi sellerRepository) {
        super(postExecutionThread);
        this.sellerRepository = sellerRepository;
    }

    @Override
    public Single<Transaction> buildUseCaseObservable(final Void aVoid) {
        return sellerRepository.getQrCodeTransaction();
    }
}
