/*
 * Sends an entered SMS code together with its Sms value to SmsApi.sendSmsTo and returns the
 * outcome as a Completable. Params holds the code and the Sms and can also be built with
 * Companion.create. Unlike the request and resend use cases, only a null Params is rejected, so
 * the field values reach SmsApi without checks.
 */
package com.norvavik.amedigital.usecase.pincode;

import com.norvavik.amedigital.api.SmsApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCase;
import com.norvavik.amedigital.model.Sms;

import io.reactivex.Completable;

import java.util.Objects;

public final class ValidateSmsCodeUseCase extends UseCase<ValidateSmsCodeUseCase.Params> {

    private final SmsApi pinCodeValidationRepository;

    public ValidateSmsCodeUseCase(PostExecutionThread postExecutionThread, SmsApi pinCodeValidationRepository) {
        super(postExecutionThread);
        this.pinCodeValidationRepository = pinCodeValidationRepository;
    }

    @Override
    public Completable buildUseCaseCompletable(Params params) {
        // Only the Params object is checked. A null smsCode or a null Sms is passed on to
        // sendSmsTo, and an empty code is not rejected here.
        if (params == null)
            throw new IllegalArgumentException(getParamsNullMessage());
        // The code is the first argument and the Sms the second, which matches the Params
        // constructor order.
        return this.pinCodeValidationRepository.sendSmsTo(params.getSmsCode(), params.getSms());
    }

    public static final class Params {
        private final String smsCode;
        private final Sms sms;

        public Params(String smsCode, Sms sms) {
            this.smsCode = smsCode;
            this.sms = sms;
        }

        public Sms getSms() {
            return this.sms;
        }

        public String getSmsCode() {
            return this.smsCode;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof Params))
                return false;
            Params other = (Params) o;
            return Objects.equals(smsCode, other.smsCode)
                    && Objects.equals(sms, other.sms);
        }

        @Override
        public int hashCode() {
            // For field hashes 4 and 9 this gives 4*31+9 = 133. Nulls count as 0, and overflow
            // wraps.
            int result = Objects.hashCode(smsCode);
            result = result * 31 + Objects.hashCode(sms);
            return result;
        }

        @Override
        public String toString() {
            return "Params(smsCode=" + smsCode + ", sms=" + sms + ")";
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * Same as the constructor, with the code first and the Sms second.
             */
            public final Params create(String smsCode, Sms sms) {
                return new Params(smsCode, sms);
            }
        }

        public static final Companion Companion = new Companion();
    }
}
