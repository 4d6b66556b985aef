/*
 * Retrofit declarations for verification codes and authorization tokens. All are form-encoded
 * POSTs with paths lacking a leading slash, so Retrofit resolves them against the base URL's path.
 * The access token travels as a form field, not a header. Codes are sent by SMS or WhatsApp,
 * validated through the X-VerificationCode header, and an authorization token is requested.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.oauth.AmeOAuthToken;

import io.reactivex.Single;
import io.reactivex.Completable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface OAuthApi2 {

	@FormUrlEncoded
	@POST("api/auth/oauth/sendSmsMessage")
	Completable sendSmsCode(
			@Field("access_token") String accessToken,
			@Field("customerId") String customerId,
			@Field("origin") String origin,
			@Field("grant_type") String grantType
	);

	@FormUrlEncoded
	@POST("api/auth/oauth/sendWhatsappMessage")
	Completable sendWhatsappCode(
			@Field("access_token") String accessToken,
			@Field("customerId") String customerId,
			@Field("origin") String origin,
			@Field("grant_type") String grantType
	);

	@FormUrlEncoded
	@POST("api/auth/oauth/validateVerificationCode")
	Completable validateVerificationCode(
			@Header("X-VerificationCode") String verificationCode,
			@Field("access_token") String accessToken,
			@Field("customerId") String customerId,
			@Field("origin") String origin
	);

	/**
	 * The only call here that returns data: it sends access token, refresh token, customer id,
	 * grant type, origin and expire_in as a long form field, and returns the token object.
	 */
	@FormUrlEncoded
	@POST("api/auth/oauth/authorizationCode")
	Single<AmeOAuthToken> getAuthorizationToken(
			@Field("access_token") String accessToken,
			@Field("origin") String origin,
			@Field("grant_type") String grantType,
			@Field("refresh_token") String refreshToken,
			@Field("customerId") String customerId,
			@Field("expire_in") long expireIn
	);

}
