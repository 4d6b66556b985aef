/*
 * Asks SmsApi to send an SMS described by an Sms value. The outcome is exposed as a Completable,
 * so callers learn only success or failure. It extends UseCase, whose build method returns a
 * Completable. Params wraps the Sms and offers Companion.create as an alternative to the
 * constructor.
 */
package com.norvavik.amedigital.usecase.pincode;

import com.norvavik.amedigital.api.SmsApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCase;
import com.norvavik.amedigital.model.Sms;

import io.reactivex.Completable;

import java.util.Objects;

public final class RequestSmsCodeUseCase extends UseCase<RequestSmsCodeUseCase.Params> {

    private final SmsApi pinCodeValidationRepository;

    public RequestSmsCodeUseCase(PostExecutionThread postExecutionThread, SmsApi pinCodeValidationRepository) {
        super(postExecutionThread);
        this.pinCodeValidationRepository = pinCodeValidationRepository;
    }

    @Override
    public Completable buildUseCaseCompletable(Params params) {
        // A null Params or a null Sms throws before SmsApi is touched, using the message from the
        // base class.
        if (params == null || params.getSms() == null)
            throw new IllegalArgumentException(getParamsNullMessage());
        // Calls the one-argument sendSms and returns its Completable unchanged.
        return this.pinCodeValidationRepository.sendSms(params.getSms());
    }

    public static final class Params {
        private final Sms sms;

        public Params(Sms sms) {
            this.sms = sms;
        }

        public Sms getSms() {
            return this.sms;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof Params))
                return false;
            Params other = (Params) o;
            return Objects.equals(sms, other.sms);
        }

        @Override
        public int hashCode() {
            // The hash comes from the only field and is 0 when the Sms is null, which matches
            // equals comparing just that field.
            return Objects.hashCode(sms);
        }

        @Override
        public String toString() {
            return "Params(sms=" + sms + ")";
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * Same as the constructor. A null Sms is allowed here but rejected in
             * buildUseCaseCompletable.
             */
            public final Params create(Sms sms) {
                return new Params(sms);
            }
        }

        public static final Companion Companion = new Companion();
    }
}
