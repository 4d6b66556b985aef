/*
 * Pays an existing transaction through PaymentOrderApi.payOrder and returns the resulting
 * Transaction as a Single. The transaction id and the PaymentOrderRequest travel together in
 * Params. buildUseCaseObservable rejects a null Params and otherwise forwards both values
 * unchanged. The PostExecutionThread is only handed to the UseCaseExecutor base.
 */
package com.norvavik.amedigital.usecase.payment;

import com.norvavik.amedigital.api.PaymentOrderApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.PaymentOrderRequest;
import com.norvavik.amedigital.model.Transaction;

import io.reactivex.Single;

import java.util.Objects;

public final class ExecutePaymentOrderUseCase extends UseCaseExecutor<Transaction, ExecutePaymentOrderUseCase.Params> {

    private final PaymentOrderApi paymentOrderRepository;

    public ExecutePaymentOrderUseCase(PostExecutionThread postExecutionThread, PaymentOrderApi paymentOrderRepository) {
        super(postExecutionThread);
        this.paymentOrderRepository = paymentOrderRepository;
    }

    @Override
    public Single<Transaction> buildUseCaseObservable(Params params) {
        // Only the Params object itself is checked, so a null transactionId or request is
        // forwarded to payOrder as is. The exception is thrown while the Single is being built; it
        // is not emitted through it.
        if (params == null)
            throw new IllegalArgumentException(getParamsNullMessage());
        // The Single from payOrder is returned here without added operators, so its values and
        // errors are exactly those of PaymentOrderApi.
        return this.paymentOrderRepository.payOrder(params.getTransactionId(), params.getPaymentOrderRequest());
    }

    /**
     * Immutable pair of inputs. Equality covers both fields and is null-safe through
     * Objects.equals.
     */
    public static final class Params {
        private final String transactionId;
        private final PaymentOrderRequest paymentOrderRequest;


        public Params(String transactionId, PaymentOrderRequest paymentOrderRequest) {
            this.transactionId = transactionId;
            this.paymentOrderRequest = paymentOrderRequest;
        }

        public PaymentOrderRequest getPaymentOrderRequest() {
            return paymentOrderRequest;
        }

        public String getTransactionId() {
            return transactionId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof Params))
                return false;
            Params other = (Params) o;
            return Objects.equals(transactionId, other.transactionId)
                    && Objects.equals(paymentOrderRequest, other.paymentOrderRequest);
        }

        @Override
        public int hashCode() {
            // With field hashes 5 and 7 the result is 5*31+7 = 162. A null field counts as 0.
            int result = Objects.hashCode(transactionId);
            result = result * 31 + Objects.hashCode(paymentOrderRequest);
            return result;
        }

        @Override
        public String toString() {
            return "Params(transactionId=" + transactionId + ", paymentOrderRequest=" + paymentOrderRequest + ")";
        }

        public static final class Companion {

            private Companion() {
            }
        }

        public static final Companion Companion = new Companion();
    }
}
