/*
 * Retrofit interface that exchanges a login code for an OAuth token through a form-encoded POST.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.oauth.B2WOAuthToken;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface OAuthApi {

    /**
     * The path has no leading slash, so it is resolved against the base URL's path. The caller
     * builds the full Authorization value and chooses grant_type.
     */
    @POST("oauth/token")
    @FormUrlEncoded
    Single<B2WOAuthToken> requestOAuthToken(@Header("Authorization") String authHeader,
                                       @Field("code") String loginToken,
                                       @Field("client_id") String clientId,
                                       @Field("redirect_uri") String redirectUri,
                                       @Field("grant_type") String grantType
    );
}
