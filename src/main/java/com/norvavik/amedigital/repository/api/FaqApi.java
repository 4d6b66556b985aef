/*
 * Retrofit declarations for help content: sending a ticket form, listing classifications and their
 * subjects, reading a subject's detail and logging a chat metric. Paths sit under two prefixes,
 * buda and conteudo. Most calls take a numeric origin as a query parameter.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.ChatMetricResponse;
import com.norvavik.amedigital.model.faq.Classification;
import com.norvavik.amedigital.model.faq.ClassificationSubject;
import com.norvavik.amedigital.model.faq.FaqSendEmail;
import com.norvavik.amedigital.model.faq.SubjectDetail;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.Completable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FaqApi {

    // ==================== FAQ ====================

    @POST("/buda/v1/ticket/form")
    Completable sendTicketForm(@Body FaqSendEmail request, @Query("origin") int origin);

    /**
     * Origin is an int query value, and the same kind of value is passed to sendTicketForm and
     * getClassificationSubjects.
     */
    @GET("/buda/v1/classification")
    Single<List<Classification>> getClassifications(@Query("origin") int origin);

    @GET("/conteudo/api/sac/{id}")
    Single<SubjectDetail> getSubject(@Path("id") String id);

    @GET("/buda/v1/classification/{id}/subject/")
    Single<List<ClassificationSubject>> getClassificationSubjects(
            @Path("id") String classificationId,
            @Query("origin") int origin);

    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path instead of the host root. The query names differ from the parameter names
     * (pergunta_id, origem), so the mapping comes from the annotations only.
     */
    @POST("conteudo/api/sac/log/")
    Single<ChatMetricResponse> logChatMetric(
            @Query("user_id") String userId,
            @Query("pergunta_id") int questionId,
            @Query("status") int status,
            @Query("origem") int origin);
}
