/*
 * Retrofit declarations for the NPS survey: a GET checks the user's NPS status and a POST under
 * another prefix sends the review, with only success or error reported.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.request.NpsReviewRequest;
import com.norvavik.amedigital.model.response.UserNpsResponse;

import io.reactivex.Single;
import io.reactivex.Completable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface NpsApi {

    @GET("/api/customer/user/check/nps")
    Single<UserNpsResponse> checkNps();

    @POST("/buda/v1/nps")
    Completable sendNpsReview(@Body NpsReviewRequest request);
}
