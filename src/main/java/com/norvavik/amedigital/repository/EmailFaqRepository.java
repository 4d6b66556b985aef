package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.domain.api.FaqApi;
import com.norvavik.amedigital.model.ChatMetric;
import com.norvavik.amedigital.model.ChatMetricResponse;
import com.norvavik.amedigital.model.faq.Classification;
import com.norvavik.amedigital.model.faq.ClassificationSubject;
import com.norvavik.amedigital.model.faq.FaqSendEmail;
import com.norvavik.amedigital.model.faq.SubjectDetail;
import com.norvavik.amedigital.repository.api.EmailFaqService;
import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Forwards FAQ and ticket calls to EmailFaqService unchanged.
 */
public final class EmailFaqRepository
  implements FaqApi
{
  private EmailFaqService emailFaqService;
  
  public EmailFaqRepository(EmailFaqService emailFaqService)
  {
    this.emailFaqService = emailFaqService;
  }
  
  @Override
  public Single<List<Classification>> getClassifications(int type)
  {
    return this.emailFaqService.getClassifications(type);
  }
  
  @Override
  public Single<List<ClassificationSubject>> getClassificationSubjects(String id, int pageIndex)
  {
    // pageIndex is passed as given. No paging rules are applied here.
    return this.emailFaqService.getClassificationSubjects(id, pageIndex);
  }
  
  @Override
  public Completable sendTicketForm(FaqSendEmail faqSendEmail, int createTicketSubId)
  {
    // createTicketSubId travels alongside the form, not inside faqSendEmail.
    return this.emailFaqService.sendTicketForm(faqSendEmail, createTicketSubId);
  }
  
  @Override
  public Single<ChatMetricResponse> logChatMetric(ChatMetric chatMetric)
  {
    // chatMetric must be non-null. Its user id, question id, status and origin are sent as
    // separate arguments in that order.
    return this.emailFaqService.logChatMetric(chatMetric.getUserId(), chatMetric.getQuestionId(), chatMetric.getStatus(), chatMetric.getOrigin());
  }
  
  @Override
  public Single<SubjectDetail> getSubject(String id)
  {
    return this.emailFaqService.getSubject(id);
  }
}
