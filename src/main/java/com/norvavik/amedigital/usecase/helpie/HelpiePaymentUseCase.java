package com.norvavik.amedigital.usecase.helpie;

import com.norvavik.amedigital.api.HelpieApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.request.HelpiePaymentRequest;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sends a HelpiePaymentRequest through HelpieApi.payHelpie and yields a Transaction result.
 */
public final class HelpiePaymentUseCase extends UseCaseExecutor<Transaction, HelpiePaymentUseCase.Params> {

    public static final class Params {

        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

        private final HelpiePaymentRequest helpiePaymentRequest;

        /**
         * The request is stored as given, not copied, so Params reflects any later change to that
         * object.
         */
        public Params(HelpiePaymentRequest helpiePaymentRequest) {
            Intrinsics.checkParameterIsNotNull(helpiePaymentRequest, "helpiePaymentRequest");
            this.helpiePaymentRequest = helpiePaymentRequest;
        }

        public final HelpiePaymentRequest getHelpiePaymentRequest() {
            return this.helpiePaymentRequest;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Equality is delegated to HelpiePaymentRequest.equals, so two Params match only
                // as far as that class defines equality.
                return (obj instanceof Params) && Intrinsics.areEqual(this.helpiePaymentRequest, ((Params) obj).helpiePaymentRequest);
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Delegates to the request's hashCode, which keeps it consistent with equals above.
            return helpiePaymentRequest != null ? helpiePaymentRequest.hashCode() : 0;
        }

        @Override
        public String toString() {
            // Whatever the request's own toString prints appears inside this string too.
            return "Params(helpiePaymentRequest=" + this.helpiePaymentRequest + ")";
        }

        public static final class Companion {
            private Companion() {

            }

            public final Params create(HelpiePaymentRequest helpiePaymentRequest) {
                Intrinsics.checkParameterIsNotNull(helpiePaymentRequest, "helpiePaymentRequest");
                return new Params(helpiePaymentRequest);
            }

            /**
             * The marker is ignored. This constructor exists only to build the single static
             * Companion.
             */
            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }

        }
    }

    private final HelpieApi helpieRepository;

    public HelpiePaymentUseCase(PostExecutionThread postExecutionThread, HelpieApi helpieRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(helpieRepository, "helpieRepository");
        this.helpieRepository = helpieRepository;
    }

    @Override
    public Single<Transaction> buildUseCaseObservable(HelpiePaymentUseCase.Params params) {
        // A null Params fails here, so payHelpie is never called without a request.
        if (params == null) {
            throw new IllegalArgumentException(getParamsNullMessage());
        }
        return helpieRepository.payHelpie(params.getHelpiePaymentRequest());
    }
}
