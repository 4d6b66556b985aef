/*
 * Deletes a stored credit card by its id as a Completable use case. A caller wraps the id in
 * Params, through Params.Companion.of or the constructor, and passes it to the inherited execute.
 * That method calls buildUseCaseCompletable here, subscribes on the io scheduler and delivers
 * completion on the post-execution scheduler.
 */
package com.norvavik.amedigital.usecase.vault;

import com.norvavik.amedigital.api.CreditCardApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCase;

import io.reactivex.Completable;

public final class DeleteCreditCard extends UseCase<DeleteCreditCard.Params> {

    private final CreditCardApi vaultRepository;

    public DeleteCreditCard(PostExecutionThread postExecutionThread, CreditCardApi vaultRepository) {
        super(postExecutionThread);
        this.vaultRepository = vaultRepository;
    }

    @Override
    public Completable buildUseCaseCompletable(Params params) {
        // A null Params or a null id is rejected while execute builds the stream. The
        // IllegalArgumentException therefore reaches the caller of execute, not the observer's
        // onError.
        if (params == null || params.getCardId() == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        }
        return this.vaultRepository.delete(params.getCardId());
    }

    public static final  class Params {

        public static final Companion Companion = new Companion();

        private final String cardId;

        public Params(String cardId) {
            this.cardId = cardId;
        }

        public String getCardId() {
            return cardId;
        }

        /**
         * Two Params are equal when both ids are equal or both are null; hashCode agrees with this
         * by returning 0 for a null id.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Params)) return false;

            Params params = (Params) o;

            return cardId != null ? cardId.equals(params.cardId) : params.cardId == null;

        }

        @Override
        public int hashCode() {
            return cardId != null ? cardId.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Params(cardId=" + cardId + ")";
        }

        public static final class Companion {

            private Companion() {}

            /**
             * Factory method for {@link Params}.
             *
             * @param cardId The credit card id.
             * @return {@link Params}.
             */
            public final Params of(String cardId) {
                return new Params(cardId);
            }
        }
    }

}
