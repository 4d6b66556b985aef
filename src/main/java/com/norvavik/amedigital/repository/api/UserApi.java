/*
 * Retrofit interface for the logged-in user's account operations: image upload, device
 * registration, TOTP secret, e-mail and plan changes, document validation, searches, QR-code login
 * and promotional cash-in, OAuth registration and fetching the current user. Two endpoints serve
 * two calls each. Both searches hit /api/customer/search with different query parameters. Both
 * QR-code calls hit /api/qrcode, one sending a refresh_token header and the other a promotion
 * flag. The nested UserApiDefaults supplies a default for the promotion argument.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.ForterUserDevice;
import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.model.UpdateEmail;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.model.UserTOTPPassword;
import com.norvavik.amedigital.model.oauth.NewUserByOAuth;
import com.norvavik.amedigital.model.request.ChangeUserPlanTypesRequest;
import com.norvavik.amedigital.model.request.ValidateAmePlusDocumentRequest;
import com.norvavik.amedigital.model.response.LoginPortalResponse;
import com.norvavik.amedigital.model.response.PromotionalCashInResponse;
import com.norvavik.amedigital.model.response.ValidateAmePlusDocumentResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserApi {
    /**
     * Returns the full Response wrapper, so the caller can read the status and headers, not just
     * the body.
     */
    @POST("/api/customer/images")
    @Multipart
    Observable<Response<ResponseBody>> uploadImage(@Part MultipartBody.Part body);

    @PUT("/api/customer/user/mobile")
    Completable registerDevice(@Body ForterUserDevice info);

    /**
     * A PUT with no body whose reply is the TOTP secret.
     */
    @PUT("/api/customer/user/secrets/totp")
    Single<UserTOTPPassword> getTotpSecret();

    @PUT("/api/customer/user/update_email")
    Single<User> updateEmail(@Body UpdateEmail updateEmailRequest);

    @PUT("/api/customer/user/planTypes")
    Single<User> changePlanTypes(@Body ChangeUserPlanTypesRequest body);

    @POST("/api/crivo")
    Single<ValidateAmePlusDocumentResponse> validateAmePlusDocument(@Body ValidateAmePlusDocumentRequest body);

    /**
     * Sends free text as q, while searchByDocument hits the same endpoint with documentNumber
     * instead.
     */
    @GET("/api/customer/search")
    @Headers({"Content-Type: application/json"})
    Single<User> searchByQuery(@Query("q") String query);

    @GET("/api/customer/search")
    @Headers({"Content-Type: application/json"})
    Single<User> searchByDocument(@Query("documentNumber") String documentNumber);

    /**
     * The refresh token travels as a header named refresh_token, and the scanned code as the
     * qrcode query parameter.
     */
    @GET("/api/qrcode")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Single<LoginPortalResponse> loginWithQrCode(@Header("refresh_token") String refreshToken, @Query("qrcode") String qrCode);

    /**
     * This path has no leading slash, so it resolves against the base URL's path. It needs the
     * same device id and verification code headers as customer creation.
     */
    @POST("api/customer/registerWithB2WConnect")
    Single<Token> registerWithOAuth(@Header("X-MobileUid") String mobileUid,@Header("X-VerificationCode") String verificationCode, @Body NewUserByOAuth request);

    @GET("/api/qrcode")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Single<PromotionalCashInResponse> promotionalCashIn(@Query("qrcode") String qrCode, @Query("promotion") boolean promotion);

    @GET("/api/customer/user")
    @Headers({"Content-Type: application/json"})
    Single<User> getCurrentUser();

    /**
     * Holds a static helper that calls promotionalCashIn and applies a default when the promotion
     * flag is omitted.
     */
    public static final class UserApiDefaults {

        // Uses true for promotion when bit 2 of the mask marks it as omitted.
        public static Single promotionalCashIn(UserApi userApi, String qrCode, boolean promotion, int mask, Object handler) {
            // A non-null handler is rejected, so only plain calls through this helper are
            // supported.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: promotionalCashIn");
            }
            // Worked cases: mask 2 or 3 sends true whatever promotion holds, while mask 0 or 1
            // passes promotion through, so mask 1 with false sends false.
            return userApi.promotionalCashIn(qrCode, (mask & 2) != 0 ? true : promotion);
        }
    }
}
