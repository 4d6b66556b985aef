/*
 * Sends an NPS answer through the repository as a Completable, built by the UseCase base with the
 * injected post-execution thread. Callers wrap the NPS in Params, either directly or via
 * Params.Companion.create, and pass it to buildUseCaseObservable. That method validates the params
 * before delegating to sendNps. Params is an immutable value holder with field-based equals and
 * hashCode.
 */
package com.norvavik.amedigital.usecase.nps;

import com.norvavik.amedigital.api.NpsApi;
import com.norvavik.amedigital.model.NPS;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCase;

import io.reactivex.Completable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SendNpsUseCase extends UseCase<SendNpsUseCase.Params> {

    private final NpsApi repository;

    public SendNpsUseCase(PostExecutionThread postExecutionThread, NpsApi npsRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(npsRepository, "npsRepository");
        this.repository = npsRepository;
    }

    @Override
    public Completable buildUseCaseObservable(Params params) {
        // Rejects both a null params object and params whose NPS is null. It throws
        // IllegalArgumentException with the base class's message before sendNps is reached. This
        // also keeps the getNps call on the next line from running on a null params.
        if ((params == null ? null : params.getNps()) == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        }
        return repository.sendNps(params.getNps());
    }

    public static final class  Params {

        public static final Companion Companion = new Companion(null);
        private final NPS nps;

        public Params(NPS nps) {
            // A null nps throws at construction, so getNps never returns null.
            Intrinsics.checkParameterIsNotNull(nps, "nps");
            this.nps = nps;
        }

        public final NPS getNps() {
            return this.nps;
        }

        public String toString() {
            return "Params(nps=" + nps + ")";
        }

        /**
         * The hash is the NPS's own hash, which keeps hashCode consistent with equals for equal
         * NPS values.
         */
        public int hashCode() {
            NPS nps = this.nps;
            return nps != null ? nps.hashCode() : 0;
        }

        /**
         * The same instance is equal at once. Otherwise it is equal only to another Params whose
         * NPS compares equal through Intrinsics.areEqual, a null-tolerant equals.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Params) {
                    Params params = (Params) obj;
                    if (Intrinsics.areEqual(this.nps, params.nps)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public static final class Companion {

            private Companion() {
            }

            /**
             * Null-checks nps and builds a new Params, with the same result as calling the
             * constructor directly.
             */
            public final Params create(NPS nps) {
                Intrinsics.checkParameterIsNotNull(nps, "nps");
                return new Params(nps);
            }

            /**
             * Takes a marker argument only so the static field initializer above can reach the
             * private constructor. The marker is ignored.
             */
            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
