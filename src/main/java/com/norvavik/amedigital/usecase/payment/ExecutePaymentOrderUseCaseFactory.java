/*
 * Dagger factory that produces a new ExecutePaymentOrderUseCase on each get() call. Each one is
 * built from the current values of the thread and PaymentOrderApi providers.
 */
package com.norvavik.amedigital.usecase.payment;

import com.norvavik.amedigital.api.PaymentOrderApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExecutePaymentOrderUseCaseFactory implements Factory<ExecutePaymentOrderUseCase> {

    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<PaymentOrderApi> paymentOrderRepositoryProvider;

    public ExecutePaymentOrderUseCaseFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<PaymentOrderApi> paymentOrderRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.paymentOrderRepositoryProvider = paymentOrderRepositoryProvider;
    }

    /**
     * Static shortcut for the constructor. It keeps the providers but does not resolve them.
     */
    public static ExecutePaymentOrderUseCaseFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<PaymentOrderApi> paymentOrderRepositoryProvider) {
        return new ExecutePaymentOrderUseCaseFactory(postExecutionThreadProvider, paymentOrderRepositoryProvider);
    }

    @Override
    public ExecutePaymentOrderUseCase get() {
        // Providers are resolved here rather than in the constructor, so the factory can exist
        // before its dependencies are asked for.
        return new ExecutePaymentOrderUseCase(this.postExecutionThreadProvider.get(), this.paymentOrderRepositoryProvider.get());
    }
}
