package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.ChatMetric;
import com.norvavik.amedigital.model.ChatMetricResponse;
import com.norvavik.amedigital.model.faq.Classification;
import com.norvavik.amedigital.model.faq.ClassificationSubject;
import com.norvavik.amedigital.model.faq.FaqSendEmail;
import com.norvavik.amedigital.model.faq.SubjectDetail;

import java.util.List;

/**
 * sendFaqEmail takes an int id, while listFaqSubjects takes a String id.
 */
public interface FaqApi {

    g.b.b_2 sendFaqEmail(FaqSendEmail email, int id);

    /**
     * userType is an int and is also passed to listFaqSubjects.
     */
    g.b.p<List<Classification>> listFaqClassifications(int userType);

    g.b.p<ChatMetricResponse> sendChatMetric(ChatMetric chatMetric);

    /**
     * Looked up by path, not by id.
     */
    g.b.p<SubjectDetail> getFaqSubjectDetail(String path);

    g.b.p<List<ClassificationSubject>> listFaqSubjects(
        String id,
        int userType
    );
}
