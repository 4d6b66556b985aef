/*
 * Last step of the login chain: it receives the Ame API's token and emits one new token built from
 * it. The access token, expiry, token type, refresh token and both need flags are copied unchanged
 * from the Ame response.
 */
package com.norvavik.amedigital.usecase.oauth;

import com.norvavik.amedigital.model.oauth.AmeOAuthToken;
import com.norvavik.amedigital.model.oauth.B2WOAuthToken;

import io.reactivex.Single;

// Rebuilds the Ame token with the B2W customer id and the origin of the login.
final class TokenOriginFunction<T, R> implements io.reactivex.functions.Function<AmeOAuthToken, Single<AmeOAuthToken>> {
    final ExchangeTokenFunction exchange;
    final B2WOAuthToken token;

    TokenOriginFunction(ExchangeTokenFunction exchange, B2WOAuthToken token) {
        this.exchange = exchange;
        this.token = token;
    }

    @Override
    public final Single<AmeOAuthToken> apply(AmeOAuthToken ameOAuthToken) {
        // Single.just wraps a token that is already built, so this step makes no further request.
        // The customer id comes from the B2W token, not from the Ame response.
        return Single.just(
                new AmeOAuthToken(ameOAuthToken.getAccessToken(),
                        ameOAuthToken.getExpiresIn(), ameOAuthToken.getTokenType(), ameOAuthToken.getRefreshToken(),
                        ameOAuthToken.getNeedCreateCustomer(),
                        ameOAuthToken.getNeedVerificationCode(),
                        token.getCustomerId(),
                        exchange.params.getAuthorizeConfig().getOAuthOrigin().getOrigin())
        );
    }
}
