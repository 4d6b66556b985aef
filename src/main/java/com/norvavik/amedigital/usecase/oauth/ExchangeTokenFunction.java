/*
 * Second step of the login chain: given the B2W token from the store API, it asks the Ame OAuth
 * API for a token and hands the response to TokenOriginFunction. It keeps the use case and its
 * Params so it can reach the Ame API and the login origin.
 */
package com.norvavik.amedigital.usecase.oauth;

import com.norvavik.amedigital.model.oauth.AmeOAuthToken;
import com.norvavik.amedigital.model.oauth.B2WOAuthToken;

import io.reactivex.Single;

// Exchanges the store's B2W token for an Ame token.
final class ExchangeTokenFunction<T, R> implements io.reactivex.functions.Function<B2WOAuthToken, Single<AmeOAuthToken>> {
    final AmeOAuthLoginUseCase useCase;
    final AmeOAuthLoginUseCase.Params params;

    ExchangeTokenFunction(AmeOAuthLoginUseCase useCase, AmeOAuthLoginUseCase.Params params) {
        this.useCase = useCase;
        this.params = params;
    }

    @Override
    public final Single<AmeOAuthToken> apply(B2WOAuthToken b2wOAuthToken) {
        // The access token, refresh token, customer id and expiry all come from the B2W token. The
        // grant type sent here is always the literal "password", whatever grant type the authorize
        // config gave the first request.
        return AmeOAuthLoginUseCase.getAmeRepository(useCase)
                .getOAuthToken(b2wOAuthToken.getAccessToken(),
                        params.getAuthorizeConfig().getOAuthOrigin().getOrigin(),
                        "password",
                        b2wOAuthToken.getRefreshToken(),
                        b2wOAuthToken.getCustomerId(),
                        b2wOAuthToken.getExpiresIn())
                .flatMap(new TokenOriginFunction<>(this, b2wOAuthToken));
    }
}
