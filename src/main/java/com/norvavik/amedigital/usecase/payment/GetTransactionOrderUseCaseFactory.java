/*
 * Dagger factory that returns a new GetTransactionOrderUseCase on each get(). It reads the thread
 * and the PaymentOrderApi from their providers at call time.
 */
package com.norvavik.amedigital.usecase.payment;

import com.norvavik.amedigital.api.PaymentOrderApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetTransactionOrderUseCaseFactory implements Factory<GetTransactionOrderUseCase> {

    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<PaymentOrderApi> paymentOrderRepositoryProvider;


    public GetTransactionOrderUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<PaymentOrderApi> paymentOrderRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.paymentOrderRepositoryProvider = paymentOrderRepositoryProvider;
    }

    /**
     * Wraps the constructor; no provider is queried until get() runs.
     */
    public static GetTransactionOrderUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<PaymentOrderApi> paymentOrderRepositoryProvider) {
        return new GetTransactionOrderUseCaseFactory(postExecutionThreadProvider, paymentOrderRepositoryProvider);
    }

    @Override
    public GetTransactionOrderUseCase get() {
        // Each call creates a new use case, so a caller that needs one shared instance must keep
        // the result itself.
        return new GetTransactionOrderUseCase(this.postExecutionThreadProvider.get(), this.paymentOrderRepositoryProvider.get());
    }
}
