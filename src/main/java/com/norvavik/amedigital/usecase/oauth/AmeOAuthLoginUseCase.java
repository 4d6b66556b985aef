/*
 * Logs a user in through one of four store token APIs and then trades the result for an Ame token.
 * execute picks the store API from the origin in the authorize config and requests a B2W token
 * with the basic auth, code, client id, redirect URI and grant type. It then chains
 * ExchangeTokenFunction, which asks the Ame OAuth API for a token, and that function chains
 * TokenOriginFunction, which rebuilds the final token. The static getAmeRepository accessor lets
 * that same-package function reach the private Ame API field.
 */
package com.norvavik.amedigital.usecase.oauth;

import com.norvavik.amedigital.api.B2wTokenApi;
import com.norvavik.amedigital.api.OAuthApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.oauth.AmeOAuthToken;
import com.norvavik.amedigital.model.oauth.B2WOAuthAuthorizeConfig;
import io.reactivex.Single;
import java.util.Objects;

public final class AmeOAuthLoginUseCase extends UseCaseExecutor<AmeOAuthToken, AmeOAuthLoginUseCase.Params> {

    /**
     * One token API per origin; selectRepository maps each handled origin to exactly one of these
     * four fields.
     */
    private final B2wTokenApi americanasRepository;
    private final B2wTokenApi submarinoRepository;
    private final B2wTokenApi shoptimeRepository;
    private final B2wTokenApi souBaratoRepository;
    private final OAuthApi ameRepository;

    public AmeOAuthLoginUseCase(PostExecutionThread postExecutionThread,
                                B2wTokenApi americanasOAuthRepository,
                                B2wTokenApi submarinoOAuthRepository,
                                B2wTokenApi shoptimeOAuthRepository,
                                B2wTokenApi souBaratoOAuthRepository,
                                OAuthApi ameOAuthRepository) {
        super(postExecutionThread);
        this.americanasRepository = americanasOAuthRepository;
        this.submarinoRepository = submarinoOAuthRepository;
        this.shoptimeRepository = shoptimeOAuthRepository;
        this.souBaratoRepository = souBaratoOAuthRepository;
        this.ameRepository = ameOAuthRepository;
    }

    /**
     * Used by ExchangeTokenFunction, which holds only the use case and needs its Ame API for the
     * second request.
     */
    public static final OAuthApi getAmeRepository(AmeOAuthLoginUseCase useCase) {
        return useCase.ameRepository;
    }

    @Override
    public Single<AmeOAuthToken> execute(Params params) {
        if (params != null) {
            // selectRepository runs as soon as execute is called, not when the Single is
            // subscribed, so an unmatched origin throws straight from execute. The same Params is
            // handed to the next step, which reads the origin from its authorize config.
            return selectRepository(params.getAuthorizeConfig())
                    .getB2wOAuthToken(params.getBasicAuth(),
                            params.getCode(),
                            params.getAuthorizeConfig().getOAuthClientId(),
                            params.getAuthorizeConfig().getOAuthRedirectURI(),
                            params.getAuthorizeConfig().getOAuthGrantType())
                    .flatMap(new ExchangeTokenFunction<>(this, params));
        } else {
            // A null Params throws here synchronously instead of yielding a failing Single.
            throw new IllegalArgumentException(getParamsNullMessage());
        }
    }

    private B2wTokenApi selectRepository(B2WOAuthAuthorizeConfig config) {
        // Switching on a null origin throws NullPointerException before any case is tested.
        switch (config.getOAuthOrigin()) {
            case AMERICANAS:
                return americanasRepository;
            case SUBMARINO:
                return submarinoRepository;
            case SHOPTIME:
                return shoptimeRepository;
            case SOUBARATO:
                return souBaratoRepository;
        }
        // Reached only by an origin constant that none of the four cases lists, so this method
        // never returns null.
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static final class Params {
        private final String basicAuth;
        private final String code;
        private final B2WOAuthAuthorizeConfig authorizeConfig;

        public Params(String basicAuth, String code, B2WOAuthAuthorizeConfig b2wOAuthAuthorizeConfig) {
            this.basicAuth = basicAuth;
            this.code = code;
            this.authorizeConfig = b2wOAuthAuthorizeConfig;
        }

        public B2WOAuthAuthorizeConfig getAuthorizeConfig() {
            return authorizeConfig;
        }

        public String getBasicAuth() {
            return basicAuth;
        }

        public String getCode() {
            return code;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Params)) return false;

            Params params = (Params) o;

            // Covers the same three fields as hashCode; authorizeConfig is compared through its
            // own equals.
            if (!Objects.equals(basicAuth, params.basicAuth)) return false;
            if (!Objects.equals(code, params.code)) return false;
            return Objects.equals(authorizeConfig, params.authorizeConfig);
        }

        @Override
        public int hashCode() {
            int result = Objects.hashCode(basicAuth);
            result = 31 * result + Objects.hashCode(code);
            result = 31 * result + Objects.hashCode(authorizeConfig);
            return result;
        }

        @Override public String toString() {
            return "Params(basicAuth=" + basicAuth + ", code=" + code + ", b2wOAuthAuthorizeConfig=" + authorizeConfig + ")";
        }

        public static final Companion Companion = new Companion();

        public static final class Companion {
            private Companion() {
            }
        }
    }
}
