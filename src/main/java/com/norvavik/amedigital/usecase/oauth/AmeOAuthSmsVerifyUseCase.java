/*
 * Builds the Completable that sends an SMS code, together with an access token, customer id and
 * origin, to the OAuth API's linkOAuthAccount call. Callers build Params through its constructor
 * or Companion.create and pass it to buildUseCaseCompletable. The only state held is the API
 * reference given at construction. A null Params is refused before the API is touched.
 */
package com.norvavik.amedigital.usecase.oauth;

import com.norvavik.amedigital.api.OAuthApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCase;
import java.util.Objects;

public final class AmeOAuthSmsVerifyUseCase extends UseCase<AmeOAuthSmsVerifyUseCase.Params> {

    private final OAuthApi ameRepository;

    public AmeOAuthSmsVerifyUseCase(PostExecutionThread postExecutionThread, OAuthApi ameOAuthRepository) {
        super(postExecutionThread);
        this.ameRepository = ameOAuthRepository;
    }

    @Override
    public io.reactivex.Completable buildUseCaseCompletable(Params params) {
        if (params != null) {
            // The order here is smsCode, accessToken, customerId, origin, which matches the Params
            // constructor but not the order of its getters; all are Strings, so a misplaced
            // argument would still compile.
            return ameRepository.linkOAuthAccount(
                    params.getSmsCode(),
                    params.getAccessToken(),
                    params.getCustomerId(),
                    params.getOrigin());
        }
        // Thrown from the method itself, so callers see the failure while building, not from the
        // returned Completable.
        throw new IllegalArgumentException(getParamsNullMessage());
    }

    public static final class Params {
        private final String smsCode;
        private final String accessToken;
        private final String customerId;
        private final String origin;


        public Params(String smsCode, String accessToken, String customerId, String origin) {
            this.smsCode = smsCode;
            this.accessToken = accessToken;
            this.customerId = customerId;
            this.origin = origin;
        }


        public final String getAccessToken() {
            return this.accessToken;
        }

        public final String getCustomerId() {
            return this.customerId;
        }

        public final String getOrigin() {
            return this.origin;
        }

        public final String getSmsCode() {
            return this.smsCode;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Params)) return false;

            Params params = (Params) o;

            // Checks the same four fields that hashCode uses, so equal instances hash equally; two
            // null fields count as equal.
            if (!Objects.equals(smsCode, params.smsCode)) return false;
            if (!Objects.equals(accessToken, params.accessToken)) return false;
            if (!Objects.equals(customerId, params.customerId)) return false;
            return Objects.equals(origin, params.origin);
        }

        @Override
        public int hashCode() {
            // Each step multiplies by 31 and adds the next field hash, with nulls contributing 0.
            // For example, fields hashing to 1, 0, 0, 0 give 1*31*31*31 = 29791.
            int result = Objects.hashCode(smsCode);
            result = 31 * result + Objects.hashCode(accessToken);
            result = 31 * result + Objects.hashCode(customerId);
            result = 31 * result + Objects.hashCode(origin);
            return result;
        }

        @Override public String toString() {
            return "Params(smsCode=" + smsCode + ", accessToken=" + accessToken + ", customerId=" + customerId + ", origin=" + origin + ")";
        }

        public static final Companion Companion = new Companion();

        public static final class Companion {
            private Companion() {
            }

            public final Params create(String smsCode, String accessToken, String customerId, String origin) {
                return new Params(smsCode, accessToken, customerId, origin);
            }
        }
    }
}
