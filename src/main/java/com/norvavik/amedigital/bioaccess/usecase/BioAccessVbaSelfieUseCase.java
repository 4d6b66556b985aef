/*
 * Sends a selfie request for a given card identifier through BioAccessService as a use case built
 * on the shared UseCaseExecutor base. Callers build a Params holding the card id and the request,
 * either directly or through Params.Companion.create, and pass it to buildUseCaseObservable. That
 * method unpacks both values and returns the repository's Single unchanged. The
 * PostExecutionThread is only handed up to the base class here.
 */
package com.norvavik.amedigital.bioaccess.usecase;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.bioaccess.request.BioAccessVbaSelfieRequest;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessVbaSelfieResponse;
import com.norvavik.amedigital.repository.BioAccessService;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * BioAccessVbaSelfieUseCase
 *
 * Use case used to send VBA Selfie request
 */
public final class BioAccessVbaSelfieUseCase extends UseCaseExecutor<BioAccessVbaSelfieResponse, BioAccessVbaSelfieUseCase.Params> {

    /**
     * Repository that performs the actual send; the use case keeps no other state of its own.
     */
    private final BioAccessService bioAccessRepository;

    public BioAccessVbaSelfieUseCase(PostExecutionThread postExecutionThread, BioAccessService bioAccessRepository) {
        super(postExecutionThread);
        this.bioAccessRepository = bioAccessRepository;
    }

    /**
     * Immutable pair of card id and request; equality and hashing use both fields, so two Params
     * built from equal inputs are interchangeable.
     */
    public static final class Params {

        public static final Companion Companion = new Companion(null);
        private final String cardId;
        private final BioAccessVbaSelfieRequest bioAccessSelfieRequest;

        /**
         * Both arguments are checked first, so a null card id or request fails with an exception
         * at construction rather than later inside the repository call.
         */
        public Params(String cardId, BioAccessVbaSelfieRequest bioAccessSelfieRequest) {
            Intrinsics.checkParameterIsNotNull(cardId, "cardId");
            Intrinsics.checkParameterIsNotNull(bioAccessSelfieRequest, "bioAccessSelfieRequest");

            this.cardId = cardId;
            this.bioAccessSelfieRequest = bioAccessSelfieRequest;
        }

        public final BioAccessVbaSelfieRequest getBioAccessSelfieRequest() {
            return bioAccessSelfieRequest;
        }

        public final String getCardId() {
            return cardId;
        }

        @Override
        public boolean equals(Object o) {
            // The same reference is equal at once; otherwise the other object must be a Params
            // whose card id and request both match.
            if (this != o) {
                if (o instanceof Params) {
                    Params params = (Params) o;
                    if (Intrinsics.areEqual((Object) cardId, (Object) params.cardId) && Intrinsics.areEqual(bioAccessSelfieRequest, params.bioAccessSelfieRequest)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String cardId = this.cardId;
            // Combines the two field hashes as 31 * cardIdHash + requestHash; for example, a card
            // id hashing to 2 and a request hashing to 5 give 62 + 5 = 67, and a null field counts
            // as 0.
            int result = (cardId != null ? cardId.hashCode() : 0) * 31;
            BioAccessVbaSelfieRequest bioAccessSelfieRequest = this.bioAccessSelfieRequest;
            return result + (bioAccessSelfieRequest != null ? bioAccessSelfieRequest.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Params(cardId=" + cardId + ", bioAccessSelfieRequest=" + bioAccessSelfieRequest + ")";
        }

        public static final class Companion {

            private Companion() {

            }

            /**
             * Applies the same null checks as the constructor, then returns a new Params; it adds
             * no other behaviour.
             */
            public final Params create(String cardId, BioAccessVbaSelfieRequest bioAccessSelfieRequest) {
                Intrinsics.checkParameterIsNotNull(cardId, "cardId");
                Intrinsics.checkParameterIsNotNull(bioAccessSelfieRequest, "bioAccessSelfieRequest");

                return new Params(cardId, bioAccessSelfieRequest);
            }

            /**
             * Lets the static Companion field be built with a null marker, which is ignored; it
             * only forwards to the private constructor.
             */
            public /* synthetic */ Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    @Override
    public Single<BioAccessVbaSelfieResponse> buildUseCaseObservable(Params params) {
        // A null Params is rejected with IllegalArgumentException carrying the base class's
        // null-params message; otherwise card id and request go to sendVbaSelfie and its Single is
        // returned without further operators.
        if (params != null) {
            return bioAccessRepository.sendVbaSelfie(params.getCardId(), params.getBioAccessSelfieRequest());
        }

        throw new IllegalArgumentException(getParamsNullMessage());
    }
}
