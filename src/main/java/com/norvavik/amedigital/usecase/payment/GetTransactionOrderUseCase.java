/*
 * Looks up a TransactionOrder by QR code id through PaymentOrderApi.getPaymentOrder and returns it
 * as a Single. Params carries that single id and can be made with Companion.create or with the
 * constructor. buildUseCaseObservable checks the id before any API call.
 */
package com.norvavik.amedigital.usecase.payment;

import com.norvavik.amedigital.api.PaymentOrderApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.TransactionOrder;

import io.reactivex.Single;

import java.util.Objects;

public final class GetTransactionOrderUseCase extends UseCaseExecutor<TransactionOrder, GetTransactionOrderUseCase.Params> {

    private final PaymentOrderApi paymentOrderRepository;

    public GetTransactionOrderUseCase(PostExecutionThread postExecutionThread, PaymentOrderApi paymentOrderRepository) {
        super(postExecutionThread);
        this.paymentOrderRepository = paymentOrderRepository;
    }

    @Override
    public Single<TransactionOrder> buildUseCaseObservable(Params params) {
        // A missing id is rejected as well: a null Params and a null qrCodeId both throw the same
        // exception with the base class message. An empty string passes this check.
        if (params == null || params.getQrCodeId() == null)
            throw new IllegalArgumentException(getParamsNullMessage());
        return this.paymentOrderRepository.getPaymentOrder(params.getQrCodeId());
    }

    public static final class Params {

        private final String qrCodeId;

        public Params(String qrCodeId) {
            this.qrCodeId = qrCodeId;
        }

        public String getQrCodeId() {
            return qrCodeId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof Params))
                return false;
            Params other = (Params) o;
            return Objects.equals(qrCodeId, other.qrCodeId);
        }

        @Override
        public int hashCode() {
            // There is only one field, so the hash is the id's hash, or 0 when the id is null.
            return Objects.hashCode(qrCodeId);
        }

        @Override
        public String toString() {
            return "Params(qrCodeId=" + qrCodeId + ")";
        }

        public static final class Companion {
            private Companion() {}

            /**
             * Gives the same result as new Params(qrCodeId). A null id is accepted here and
             * rejected only later, in buildUseCaseObservable.
             */
            public final Params create(String qrCodeId) {
                return new Params(qrCodeId);
            }
        }

        public static final Companion Companion = new Companion();
    }
}
