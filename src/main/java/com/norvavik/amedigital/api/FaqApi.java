/*
 * Declares help centre calls. FAQ classifications and their subjects are read by an int userType,
 * subject details by a path String, and there are calls for sending an email and a chat metric.
 */
package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.ChatMetric;
import com.norvavik.amedigital.model.ChatMetricResponse;
import com.norvavik.amedigital.model.faq.Classification;
import com.norvavik.amedigital.model.faq.ClassificationSubject;
import com.norvavik.amedigital.model.faq.FaqSendEmail;
import com.norvavik.amedigital.model.faq.SubjectDetail;

import java.util.List;

public interface FaqApi {

    /**
     * The int id follows the email body, and only completion or error comes back.
     */
    io.reactivex.Completable sendFaqEmail(FaqSendEmail email, int id);

    /**
     * userType is a plain int, and nothing here limits its values.
     */
    io.reactivex.Single<List<Classification>> listFaqClassifications(int userType);

    io.reactivex.Single<ChatMetricResponse> sendChatMetric(ChatMetric chatMetric);

    /**
     * Looks up a subject by a path String rather than an id.
     */
    io.reactivex.Single<SubjectDetail> getFaqSubjectDetail(String path);

    /**
     * Takes a String id plus the same int userType as listFaqClassifications.
     */
    io.reactivex.Single<List<ClassificationSubject>> listFaqSubjects(
        String id,
        int userType
    );
}
