/*
 * Declares one token call that takes five Strings and emits a B2WOAuthToken through a Single.
 */
package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.oauth.B2WOAuthToken;

public interface B2wTokenApi {

    io.reactivex.Single<B2WOAuthToken> getB2wOAuthToken(
        String email,
        String otpCode,
        String otpType,
        String grantType,
        String scope
    );
}
