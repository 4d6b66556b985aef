/*
 * Declares OAuth code and token calls. Sending, validating and linking with a code return
 * Completable, and the token exchange emits an AmeOAuthToken.
 */
package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.oauth.AmeOAuthToken;

public interface OAuthApi {

    io.reactivex.Completable sendOAuthCode(
        String email,
        String phone,
        String code,
        String provider
    );

    /**
     * Five String arguments and a long expiresIn last.
     */
    io.reactivex.Single<AmeOAuthToken> getOAuthToken(
        String grantType,
        String clientId,
        String clientSecret,
        String codeValidation,
        String codeVerifier,
        long expiresIn
    );

    /**
     * Takes code, email, phone, provider in that order. sendOAuthCode puts code third, so argument
     * order differs between the calls.
     */
    io.reactivex.Completable validateOAuthCode(
        String code,
        String email,
        String phone,
        String provider
    );

    /**
     * Same four Strings in the same order as validateOAuthCode.
     */
    io.reactivex.Completable linkOAuthAccount(
        String code,
        String email,
        String phone,
        String provider
    );
}
