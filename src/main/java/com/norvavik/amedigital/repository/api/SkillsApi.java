/*
 * Lists skills, creates a service rental that returns its Transaction, and deletes a rental by id
 * under the same servicesRental path used for creation.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.HelpieSkill;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.request.HelpiePaymentRequest;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.Completable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;

public interface SkillsApi {

    @GET("/api/services/skills")
    Single<List<HelpieSkill>> getSkills();

    @POST("/api/services/servicesRental")
    Single<Transaction> createRental(@Body HelpiePaymentRequest request);

    @DELETE("/api/services/servicesRental/{id}")
    Completable deleteRental(@Path("id") String id);
}
