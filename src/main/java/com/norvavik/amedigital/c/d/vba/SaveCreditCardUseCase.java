/*
 * Adds a credit card: the CreditCard inside Params is sent to CardApi.addCard, and the
 * Single<CreditCard> that call returns becomes the use case's result. Params wraps exactly one
 * non-null CreditCard, checked both in its constructor and in the Companion factory's create. The
 * repository is fixed at construction and reused for each call.
 */
package com.norvavik.amedigital.c.d.vba;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.api.CardApi;
import com.norvavik.amedigital.model.CreditCard;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SaveCreditCardUseCase extends UseCaseExecutor<CreditCard, SaveCreditCardUseCase.Params> {

    private final CardApi vbaRepository;

    public SaveCreditCardUseCase(PostExecutionThread postExecutionThread, CardApi vbaRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(vbaRepository, "vbaRepository");
        this.vbaRepository = vbaRepository;
    }

    @Override
    public Single<CreditCard> buildUseCaseObservable(Params params) {
        // A null params or a null credit card leads to the same IllegalArgumentException with the
        // superclass's getParamsNullMessage text. Otherwise the repository call is returned
        // without further mapping.
        if ((params != null ? params.getCreditCard() : null) == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        } else {
            return vbaRepository.addCard(params.getCreditCard());
        }
    }

    public static final class Params {

        private final CreditCard creditCard;

        /**
         * Fails fast on a null card, so getCreditCard never returns null.
         */
        public Params(CreditCard creditCard) {
            Intrinsics.checkParameterIsNotNull(creditCard, "creditCard");
            this.creditCard = creditCard;
        }

        public final CreditCard getCreditCard() {
            return this.creditCard;
        }

        /**
         * Equality delegates to CreditCard's own equals through Intrinsics.areEqual, so two Params
         * are only as equal as their cards are.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof com.norvavik.amedigital.c.d.vba.SaveCreditCardUseCase.Params)) {
                    return false;
                } else {
                    com.norvavik.amedigital.c.d.vba.SaveCreditCardUseCase.Params params = (com.norvavik.amedigital.c.d.vba.SaveCreditCardUseCase.Params) other;
                    return Intrinsics.areEqual(this.creditCard, params.creditCard);
                }
            } else {
                return true;
            }
        }

        /**
         * Uses the card's hashCode directly, keeping hashCode consistent with equals as long as
         * CreditCard's own methods agree.
         */
        public int hashCode() {
            CreditCard creditCard = this.creditCard;
            return creditCard != null ? creditCard.hashCode() : 0;
        }

        public String toString() {
            return "Params(creditCard=" + this.creditCard + ")";
        }

        /**
         * One shared factory instance. Its create() makes the same Intrinsics.b call as the constructor.
         */
        public static final com.norvavik.amedigital.c.d.vba.SaveCreditCardUseCase.Params.ParamsFactory Companion = new com.norvavik.amedigital.c.d.vba.SaveCreditCardUseCase.Params.ParamsFactory((DefaultConstructorMarker) null);

        public static final class ParamsFactory {

            /**
             * Mirrors the constructor's check, so a call with null fails inside create.
             */
            public final com.norvavik.amedigital.c.d.vba.SaveCreditCardUseCase.Params create(CreditCard creditCard) {
                Intrinsics.checkParameterIsNotNull(creditCard, "creditCard");
                return new com.norvavik.amedigital.c.d.vba.SaveCreditCardUseCase.Params(creditCard);
            }

            /**
             * Private; outside code reaches it only through the public marker constructor.
             */
            private ParamsFactory() {
            }

            // Used with a null marker by the Companion initializer
            public ParamsFactory(DefaultConstructorMarker marker) {
                this();
            }
        }

    }
}
