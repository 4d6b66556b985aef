/*
 * Sends a credit card to the API's updateCreditCard call and yields the card that call returns as
 * a Single. It extends UseCaseExecutor, which receives the post-execution thread. The card travels
 * in a Params wrapper built with Params.Companion.of or the constructor.
 */
package com.norvavik.amedigital.usecase.vault;

import com.norvavik.amedigital.api.CreditCardApi;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import io.reactivex.Single;

public final class GetCreditCard extends UseCaseExecutor<CreditCard, GetCreditCard.Params> {

    private final CreditCardApi vaultRepository;


    public GetCreditCard(PostExecutionThread postExecutionThread, CreditCardApi vaultRepository) {
        super(postExecutionThread);
        this.vaultRepository = vaultRepository;
    }

    @Override
    public Single<CreditCard> buildUseCaseObservable(Params params) {
        // A null Params or a null card throws IllegalArgumentException with the shared message
        // while the stream is being built, before any Single exists. The error therefore goes to
        // whoever calls this method instead of flowing through the Single.
        if (params == null || params.getCreditCard() == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        }
        return this.vaultRepository.updateCreditCard(params.getCreditCard());
    }


    public static final class Params {

        public static final Companion Companion = new Companion();

        private final CreditCard creditCard;

        public Params(CreditCard creditCard) {
            this.creditCard = creditCard;
        }

        public CreditCard getCreditCard() {
            return creditCard;
        }

        /**
         * Equality and hashCode defer to the wrapped card's own equals and hashCode; two wrappers
         * that both hold null are equal and hash to 0.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Params)) return false;

            Params params = (Params) o;

            return creditCard != null ? creditCard.equals(params.creditCard) : params.creditCard == null;

        }

        @Override
        public int hashCode() {
            return creditCard != null ? creditCard.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Params(creditCard=" + creditCard + ")";
        }

        public static final class Companion {

            private Companion() {}

            /**
             * Factory method for {@link Params}.
             *
             * @param creditCard A request of a credit card.
             * @return {@link Params}.
             */
            public final Params of(CreditCard creditCard) {
                return new Params(creditCard);
            }
        }
    }
}
