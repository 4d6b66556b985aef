/*
 * Requests an SMS validation, checks a code by putting it in the path of a PUT that also carries
 * the same Sms body, and posts a WhatsApp validation. Each call reports only success or error.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.Sms;

import io.reactivex.Completable;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.POST;

public interface SmsValidationApi {

    @POST("/api/auth/validations/sms")
    Completable sendSmsValidation(@Body Sms sms);

    @PUT("/api/auth/validations/sms/{smsCode}")
    Completable validateSmsCode(@Path("smsCode") String smsCode, @Body Sms sms);

    @POST("/api/auth/validations/whatsapp")
    Completable validateWhatsappCode(@Body Sms sms);
}
