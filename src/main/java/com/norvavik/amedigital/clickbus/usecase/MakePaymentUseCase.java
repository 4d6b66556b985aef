/*
 * Submits a ClickBus payment and yields the resulting Transaction as a Single. Callers build
 * Params from a payment request and a session id, and buildUseCaseSingle forwards them to
 * payClickBus on the ClickBusApi held since construction. The PostExecutionThread is handed to the
 * superclass only. Params is immutable and uses both fields for equality and hashing.
 */
package com.norvavik.amedigital.clickbus.usecase;

import com.norvavik.amedigital.api.ClickBusApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.request.ClickBusPaymentRequest;

import io.reactivex.Single;

public final class MakePaymentUseCase extends UseCaseExecutor<Transaction, MakePaymentUseCase.Params> {

    private final ClickBusApi clickBusRepository;

    public MakePaymentUseCase(PostExecutionThread postExecutionThread,
                       ClickBusApi clickBusRepository) {
        super(postExecutionThread);
        this.clickBusRepository = clickBusRepository;
    }

    @Override
    public Single<Transaction> buildUseCaseSingle(Params params) {
        // A null params throws at build time, so no Single is returned to subscribe to.
        if (params == null)
            throw new IllegalArgumentException(getParamsNullMessage());

        // Params stores the request first, but payClickBus receives the session id first; both
        // values pass through unchecked.
        return clickBusRepository.payClickBus(params.getSessionId(), params.getClickBusPaymentRequest());
    }

    public static final class Params {

        private final ClickBusPaymentRequest clickBusPaymentRequest;
        private final String sessionId;

        /**
         * The constructor and FACTORY.create take the request before the session id, the reverse
         * of BlockSeatsUseCase.Params, so check the argument order when building one.
         */
        public Params(ClickBusPaymentRequest clickBusPaymentRequest, String sessionId) {
            this.clickBusPaymentRequest = clickBusPaymentRequest;
            this.sessionId = sessionId;
        }

        public ClickBusPaymentRequest getClickBusPaymentRequest() {
            return clickBusPaymentRequest;
        }

        public String getSessionId() {
            return sessionId;
        }

        public static final Factory FACTORY = new Factory();

        public static final class Factory {

            private Factory() {
            }

            public Params create(ClickBusPaymentRequest clickBusPaymentRequest, String sessionId) {
                return new Params(clickBusPaymentRequest, sessionId);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Params)) return false;

            Params params = (Params) o;

            // A null request equals only a null request; the first differing field returns false
            // before the session id is compared.
            if (clickBusPaymentRequest != null ? !clickBusPaymentRequest.equals(params.clickBusPaymentRequest) : params.clickBusPaymentRequest != null)
                return false;
            return sessionId != null ? sessionId.equals(params.sessionId) : params.sessionId == null;
        }

        @Override
        public int hashCode() {
            // Hash is 31 * hash(request) + hash(sessionId), with nulls as 0; for example, a null
            // request and a sessionId hashing to 7 give 7.
            int result = clickBusPaymentRequest != null ? clickBusPaymentRequest.hashCode() : 0;
            result = 31 * result + (sessionId != null ? sessionId.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Params(clickBusPaymentRequest=" + clickBusPaymentRequest +
                    ", sessionId=" + sessionId +
                    ")";
        }
    }
}
