/*
 * Builds the Completable that submits an access token, customer id, origin and grant type to the
 * OAuth API's sendOAuthCode call. A caller creates Params with its constructor or Companion.create
 * and passes it to buildUseCaseCompletable. Besides the API reference fixed at construction, the
 * use case keeps no state. A null Params is rejected before the API is called.
 */
package com.norvavik.amedigital.usecase.oauth;

import com.norvavik.amedigital.api.OAuthApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCase;
import java.util.Objects;

public final class AmeOAuthStoreUseCase extends UseCase<AmeOAuthStoreUseCase.Params> {

    private final OAuthApi ameRepository;

    public AmeOAuthStoreUseCase(PostExecutionThread postExecutionThread, OAuthApi ameOAuthRepository) {
        super(postExecutionThread);
        this.ameRepository = ameOAuthRepository;
    }

    @Override
    public io.reactivex.Completable buildUseCaseCompletable(Params params) {
        if (params != null) {
            // Passes the values in the Params constructor order, accessToken, customerId, origin,
            // grantType, though the getters are declared in another order; a swap among these
            // Strings would compile unnoticed.
            return ameRepository.sendOAuthCode(params.getAccessToken(),
                    params.getCustomerId(), params.getOrigin(), params.getGrantType());
        }
        // Raised directly by this method, so a null Params surfaces at build time rather than
        // through the Completable.
        throw new IllegalArgumentException(getParamsNullMessage());
    }

    public static final class Params {
        private final String accessToken;
        private final String customerId;
        private final String origin;
        private final String grantType;

        public Params(String accessToken, String customerId, String origin, String grantType) {
            this.accessToken = accessToken;
            this.customerId = customerId;
            this.origin = origin;
            this.grantType = grantType;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getGrantType() {
            return grantType;
        }

        public String getOrigin() {
            return origin;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Params)) return false;

            Params params = (Params) o;

            // Checks the same four fields that hashCode combines, so equal instances keep equal
            // hashes; null equals only null.
            if (!Objects.equals(accessToken, params.accessToken)) return false;
            if (!Objects.equals(customerId, params.customerId)) return false;
            if (!Objects.equals(origin, params.origin)) return false;
            return Objects.equals(grantType, params.grantType);
        }

        @Override
        public int hashCode() {
            // Combines the field hashes with factor 31, treating null as 0; a Params whose only
            // non-null field is grantType hashes to exactly that field's hash.
            int result = Objects.hashCode(accessToken);
            result = 31 * result + Objects.hashCode(customerId);
            result = 31 * result + Objects.hashCode(origin);
            result = 31 * result + Objects.hashCode(grantType);
            return result;
        }

        @Override public String toString() {
            return "Params(accessToken=" + accessToken + ", customerId=" + customerId + ", origin=" + origin + ", grantType=" + grantType + ")";
        }

        public static final Companion Companion = new Companion();

        public static final class Companion {
            private Companion() {
            }

            public final Params create(String accessToken, String customerId, String origin, String grantType) {
                return new Params(accessToken, customerId, origin, grantType);
            }
        }
    }
}
