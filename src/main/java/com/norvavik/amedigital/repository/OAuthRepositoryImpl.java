/*
 * Implements the OAuth interface by forwarding each call to one OAuthApi2 service, after checking
 * that every String argument is non-null. The interface names differ from the service methods they
 * reach: validateOAuthCode calls sendWhatsappCode, linkOAuthAccount calls
 * validateVerificationCode, and sendOAuthCode calls sendSmsCode. Any change on one side must
 * follow this mapping rather than the names. The token request forwards all six arguments in
 * order, including the numeric value, which has no null check.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.api.OAuthApi;
import com.norvavik.amedigital.model.oauth.AmeOAuthToken;
import com.norvavik.amedigital.repository.api.OAuthApi2;
import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class OAuthRepositoryImpl implements OAuthApi {
    private final OAuthApi2 oAuthAmeService;

    @Override
    public Single<AmeOAuthToken> getOAuthToken(String accessToken, String origin, String grant_type, String refresh_token, String customerId, long value) {
        Intrinsics.checkParameterIsNotNull(accessToken, "accessToken");
        Intrinsics.checkParameterIsNotNull(origin, "origin");
        Intrinsics.checkParameterIsNotNull(grant_type, "grant_type");
        Intrinsics.checkParameterIsNotNull(refresh_token, "refresh_token");
        Intrinsics.checkParameterIsNotNull(customerId, "customerId");
        // Arguments keep their exact order, so the two adjacent String arguments refresh_token and
        // customerId must not be swapped. Such a swap would still compile.
        return this.oAuthAmeService.getAuthorizationToken(accessToken, origin, grant_type, refresh_token, customerId, value);
    }

    @Override
    public Completable validateOAuthCode(String accessToken, String customerId, String origin, String grantType) {
        Intrinsics.checkParameterIsNotNull(accessToken, "accessToken");
        Intrinsics.checkParameterIsNotNull(customerId, "customerId");
        Intrinsics.checkParameterIsNotNull(origin, "origin");
        Intrinsics.checkParameterIsNotNull(grantType, "grantType");
        return this.oAuthAmeService.sendWhatsappCode(accessToken, customerId, origin, grantType);
    }

    @Override
    public Completable linkOAuthAccount(String smsCode, String accessToken, String customerId, String origin) {
        Intrinsics.checkParameterIsNotNull(smsCode, "smsCode");
        Intrinsics.checkParameterIsNotNull(accessToken, "accessToken");
        Intrinsics.checkParameterIsNotNull(customerId, "customerId");
        Intrinsics.checkParameterIsNotNull(origin, "origin");
        return this.oAuthAmeService.validateVerificationCode(smsCode, accessToken, customerId, origin);
    }

    @Override
    public Completable sendOAuthCode(String accessToken, String customerId, String origin, String grantType) {
        Intrinsics.checkParameterIsNotNull(accessToken, "accessToken");
        Intrinsics.checkParameterIsNotNull(customerId, "customerId");
        Intrinsics.checkParameterIsNotNull(origin, "origin");
        Intrinsics.checkParameterIsNotNull(grantType, "grantType");
        return this.oAuthAmeService.sendSmsCode(accessToken, customerId, origin, grantType);
    }

    public OAuthRepositoryImpl(OAuthApi2 oAuthAmeService) {
        Intrinsics.checkParameterIsNotNull(oAuthAmeService, "oAuthAmeService");
        this.oAuthAmeService = oAuthAmeService;
    }
}
