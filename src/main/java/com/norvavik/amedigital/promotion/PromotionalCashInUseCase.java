/*
 * Builds the reactive request that fetches a cash-in promotion for one id: buildUseCaseObservable
 * checks that a Params was given, then hands its id to UserApi.getCashInPromotion and returns that
 * Single unchanged. The thread handle goes only to the UseCaseExecutor superclass. Params is an
 * immutable value holder with value-based equality and a static companion whose create wraps the
 * constructor.
 */
package com.norvavik.amedigital.promotion;

import com.norvavik.amedigital.api.UserApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.response.PromotionalCashInResponse;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionalCashInUseCase extends UseCaseExecutor<PromotionalCashInResponse, PromotionalCashInUseCase.Params> {
    private final UserApi userRepository;

    public PromotionalCashInUseCase(final PostExecutionThread postExecutionThread,
                                    final UserApi userRepository) {
        super(postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    public Single<PromotionalCashInResponse> buildUseCaseObservable(final Params params) {
        // A null params throws at build time, before any Single exists, so the failure reaches the
        // caller directly and not through the stream's error path. Only params itself is checked,
        // so a Params with a null id is still passed on.
        if (params == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        }

        return userRepository.getCashInPromotion(params.getId());
    }

    public static final class Params {
        private final String id;
        public Params(final String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        @Override
        public boolean equals(final Object obj) {
            // The same instance is equal. Otherwise the object is equal only to another Params
            // whose id matches, and Intrinsics.areEqual treats two null ids as equal.
            if (this != obj) {
                return obj instanceof Params && Intrinsics.areEqual(id, ((Params) obj).id);
            }
            return true;
        }

        @Override
        public int hashCode() {
            String id = this.id;
            // A null id hashes to 0, otherwise to the id's own hash, so equal Params always hash
            // alike.
            return id != null ? id.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Params(id=" + this.id + ")";
        }

        public static final class Companion {
            private Companion() {
            }

            public final Params create(final String id) {
                return new Params(id);
            }
        }

        /**
         * Shared stateless instance through which callers reach create, e.g. companion.create(id).
         */
        public static final PromotionalCashInUseCase.Params.Companion companion = new PromotionalCashInUseCase.Params.Companion();
    }
}
