/*
 * Implements the app-level FaqApi over the like-named service interface, covering classification
 * lists, paged subjects, subject detail, ticket e-mail submission and chat metrics. Each method
 * forwards to one service call. sendChatMetric is the only one that reshapes its argument before
 * the call.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.api.FaqApi;
import com.norvavik.amedigital.model.ChatMetric;
import com.norvavik.amedigital.model.ChatMetricResponse;
import com.norvavik.amedigital.model.faq.Classification;
import com.norvavik.amedigital.model.faq.ClassificationSubject;
import com.norvavik.amedigital.model.faq.FaqSendEmail;
import com.norvavik.amedigital.model.faq.SubjectDetail;
import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public final class EmailFaqRepository
  implements FaqApi
{
  private com.norvavik.amedigital.repository.api.FaqApi emailFaqService;
  
  public EmailFaqRepository(com.norvavik.amedigital.repository.api.FaqApi emailFaqService)
  {
    this.emailFaqService = emailFaqService;
  }
  
  @Override
  public Single<List<Classification>> listFaqClassifications(int type)
  {
    return this.emailFaqService.getClassifications(type);
  }
  
  @Override
  public Single<List<ClassificationSubject>> listFaqSubjects(String id, int pageIndex)
  {
    return this.emailFaqService.getClassificationSubjects(id, pageIndex);
  }
  
  @Override
  public Completable sendFaqEmail(FaqSendEmail faqSendEmail, int createTicketSubId)
  {
    // createTicketSubId travels as its own argument beside the form, not inside it.
    return this.emailFaqService.sendTicketForm(faqSendEmail, createTicketSubId);
  }
  
  @Override
  public Single<ChatMetricResponse> sendChatMetric(ChatMetric chatMetric)
  {
    // The ChatMetric is flattened into four separate arguments in this order: user id, question
    // id, status, origin. A null chatMetric throws NullPointerException before any request is
    // built.
    return this.emailFaqService.logChatMetric(chatMetric.getUserId(), chatMetric.getQuestionId(), chatMetric.getStatus(), chatMetric.getOrigin());
  }
  
  @Override
  public Single<SubjectDetail> getFaqSubjectDetail(String id)
  {
    return this.emailFaqService.getSubject(id);
  }
}
