/*
 * Fetches a VbaMethodData for one card: buildUseCaseObservable passes the card id from Params to
 * CardApi.getVbaMethod and returns its Single unchanged. Params wraps a single card id, which its
 * constructor and its Companion factory both refuse to take as null. Unlike the Completable-based
 * delete and recharge use cases, this one extends UseCaseExecutor, typed with the VbaMethodData
 * result.
 */
package com.norvavik.amedigital.c.d.vba;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.api.CardApi;
import com.norvavik.amedigital.model.vba.VbaMethodData;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GetVbaMethodDataUseCase extends UseCaseExecutor<VbaMethodData, GetVbaMethodDataUseCase.Params> {

    private final CardApi vbaRepository;

    public GetVbaMethodDataUseCase(PostExecutionThread postExecutionThread, CardApi vbaRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(vbaRepository, "vbaRepository");
        this.vbaRepository = vbaRepository;
    }

    @Override
    public Single<VbaMethodData> buildUseCaseObservable(Params params) {
        // A null params and a null card id are both rejected here with IllegalArgumentException.
        // It is thrown directly rather than wrapped in an error Single, so the caller sees it
        // while the stream is being built.
        if ((params != null ? params.getCardId() : null) == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        } else {
            return vbaRepository.getVbaMethod(params.getCardId());
        }
    }

    public static final class Params {

        private final String cardId;

        /**
         * The null check runs before assignment, so a Params never holds a null card id.
         */
        public Params(String cardId) {
            Intrinsics.checkParameterIsNotNull(cardId, "cardId");
            this.cardId = cardId;
        }

        public final String getCardId() {
            return this.cardId;
        }

        /**
         * Equality depends only on cardId, compared null-safely with Intrinsics.areEqual. Identity
         * returns true early, and any other type, including null, returns false.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof com.norvavik.amedigital.c.d.vba.GetVbaMethodDataUseCase.Params)) {
                    return false;
                } else {
                    com.norvavik.amedigital.c.d.vba.GetVbaMethodDataUseCase.Params params = (com.norvavik.amedigital.c.d.vba.GetVbaMethodDataUseCase.Params) other;
                    return Intrinsics.areEqual(this.cardId, params.cardId);
                }
            } else {
                return true;
            }
        }

        /**
         * Returns cardId's own String hash, matching equals; for cardId "a" the result is 97.
         */
        public int hashCode() {
            String cardId = this.cardId;
            return cardId != null ? cardId.hashCode() : 0;
        }

        public String toString() {
            return "Params(cardId=" + this.cardId + ")";
        }

        /**
         * One shared factory instance. Its create(cardId) makes the same Intrinsics.b call as the
         * constructor before building Params.
         */
        public static final com.norvavik.amedigital.c.d.vba.GetVbaMethodDataUseCase.Params.ParamsFactory Companion = new com.norvavik.amedigital.c.d.vba.GetVbaMethodDataUseCase.Params.ParamsFactory((DefaultConstructorMarker) null);

        public static final class ParamsFactory {

            /**
             * Checks cardId again before delegating, so a null is reported from create itself.
             */
            public final com.norvavik.amedigital.c.d.vba.GetVbaMethodDataUseCase.Params create(String cardId) {
                Intrinsics.checkParameterIsNotNull(cardId, "cardId");
                return new com.norvavik.amedigital.c.d.vba.GetVbaMethodDataUseCase.Params(cardId);
            }

            private ParamsFactory() {
            }

            // Used with a null marker by the Companion initializer
            public ParamsFactory(DefaultConstructorMarker marker) {
                this();
            }
        }

    }
}
