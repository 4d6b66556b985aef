/*
 * Retrofit declarations for the authentication service: getting and refreshing OAuth tokens,
 * registering a client and pre-registering one. Three methods post form-encoded fields to the same
 * token endpoint. They differ only in the grant_type string the caller passes and in the extra
 * fields or headers each sends, so the caller picks the grant. Each method returns a Retrofit
 * Call, and nothing is sent until the caller executes or enqueues it.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.PreRegisterRequest;
import com.norvavik.amedigital.model.PreRegisterResponse;
import com.norvavik.amedigital.model.RegisterRequest;
import com.norvavik.amedigital.model.RegisterResponse;
import com.norvavik.amedigital.model.Token;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AuthApi {

    /**
     * Sends the refresh token as a form field. The grant_type value is not fixed here, so the
     * caller must supply the matching grant string.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded",
            "Accept: application/json"
    })
    @FormUrlEncoded
    @POST("/api/auth/oauth/token")
    Call<Token> refreshToken(
            @Field("grant_type") String grant_type,
            @Field("refresh_token") String refreshToken
    );

    /**
     * Password grant: the verification code travels in the X-VerificationCode header while
     * username and password go in the form body, so all must be supplied on the same call.
     */
    @FormUrlEncoded
    @Headers({
            "Content-Type: application/x-www-form-urlencoded",
            "Accept: application/json"
    })
    @POST("/api/auth/oauth/token")
    Call<Token> requestPasswordToken(
            @Header("X-VerificationCode") String verificationCode,
            @Field("grant_type") String grant_type,
            @Field("username") String username,
            @Field("password") String password
    );

    /**
     * The body carries only grant_type, so the credential rests entirely on the Authorization
     * header value the caller builds.
     */
    @FormUrlEncoded
    @Headers({
            "Content-Type: application/x-www-form-urlencoded",
            "Accept: application/json"
    })
    @POST("/api/auth/oauth/token")
    Call<Token> exchangeAuthorizationToken(
            @Header("Authorization") String authHeader,
            @Field("grant_type") String grant_type
    );

    /**
     * Registra um cliente
     * @param authHeader - valor do header Authorization
     * @param registerRequest - Dados do registro
     */
    @POST("/api/auth/clients")
    Call<RegisterResponse> registerClient(
            @Header("Authorization") String authHeader,
            @Body RegisterRequest registerRequest
    );

    /**
     * Realiza o pre-registro de um cliente
     * @param preRegisterRequest - Dados do cliente a ser registrado
     */
    @POST("/api/auth/oauth/token/pre_register")
    Call<PreRegisterResponse> preRegister(@Body PreRegisterRequest preRegisterRequest);

}
