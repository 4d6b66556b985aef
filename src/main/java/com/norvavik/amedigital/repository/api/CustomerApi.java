/*
 * Retrofit interface for customer registration and account checks. The /api/customer/check
 * endpoint is declared three times with different query parameters: document, phone and email. The
 * document check is reactive, while the phone and email checks return a Retrofit Call that the
 * caller must execute or enqueue itself. It also covers customer creation, password change and
 * reset, resending the e-mail check, clearance by CPF, and device registration and removal.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.Device;
import com.norvavik.amedigital.model.NewUser;
import com.norvavik.amedigital.model.UpdatePassword;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.model.UserScore;
import com.norvavik.amedigital.model.enums.DocumentType;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CustomerApi {
    @GET("/api/customer/check")
    @Headers({"Content-Type: application/json"})
    Observable<com.google.gson.JsonElement> checkCustomer(@Query("documentNumber") String documentNumber, @Query("documentType") DocumentType documentType);

    /**
     * Creating a customer needs the device id and a verification code as request headers next to
     * the NewUser body.
     */
    @POST("/api/customer")
    Observable<User> createCustomer(
            @Header("X-MobileUid") String mobileUid,
            @Header("X-VerificationCode") String verificationCode,
            @Body NewUser user
    );

    @PUT("/api/auth/users/changePassword")
    Completable changePassword(@Body UpdatePassword updatePassword);

    @POST("/api/customer/user/resendCheckEmail")
    Completable resendEmailCheck();

    /**
     * Returns a Call, so nothing is sent until the caller executes or enqueues it.
     */
    @GET("/api/customer/check")
    Call<com.google.gson.JsonElement> checkPhone(@Query("phone") String phone);

    @GET("/api/customer/check")
    Call<com.google.gson.JsonElement> checkEmail(@Query("email") String email);

    /**
     * Call<Void>: only the HTTP status matters, because the body is discarded.
     */
    @GET("/api/auth/resetPassword/{username}")
    Call<Void> resetPassword(@Path("username") String username);

    @GET("/api/auth/validations/customer/{cpf}/clearance")
    Observable<UserScore> getClearance(@Path("cpf") String cpf);

    /**
     * Registers under the user-scoped devices path, while deletion below uses a path without the
     * user segment.
     */
    @POST("/api/gossipy/user/devices")
    Single<Device> registerDeviceInfo(@Body Device info);

    @DELETE("/api/gossipy/devices/{deviceId}")
    Completable deleteDevice(@Path("deviceId") String deviceId);
}
