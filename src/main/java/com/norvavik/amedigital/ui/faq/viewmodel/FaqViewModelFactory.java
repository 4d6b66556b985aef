/*
 * Builds FaqViewModel instances for Dagger from five providers, one per use case. The providers
 * are stored at construction and read only in get. Each get call therefore asks every provider for
 * a use case and creates a new view model. Whether those use cases are shared between view models
 * depends on how each provider is scoped.
 */
package com.norvavik.amedigital.ui.faq.viewmodel;

import com.norvavik.amedigital.domain.faq.GetChatMetrics;
import com.norvavik.amedigital.domain.faq.GetClassificationSubjects;
import com.norvavik.amedigital.domain.faq.GetClassifications;
import com.norvavik.amedigital.domain.faq.GetSubjectDetail;
import com.norvavik.amedigital.domain.faq.SendFaqEmail;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FaqViewModelFactory implements Factory<FaqViewModel> {
    /**
     * The fields are named after the view model's fields, while the constructor parameters follow
     * the view model's constructor order.
     */
    private final Provider<GetClassifications> classificationListUseCaseProvider;
    private final Provider<GetSubjectDetail> getSubjectAnswerUseCaseProvider;
    private final Provider<GetClassificationSubjects> getSubjectListUseCaseProvider;
    private final Provider<SendFaqEmail> sendEmailUseCaseProvider;
    private final Provider<GetChatMetrics> sendFaqMetricUseCaseProvider;

    /**
     * Static entry point with the same parameter order as the constructor; it only passes the
     * providers on to it.
     */
    public static FaqViewModelFactory create(Provider<GetClassificationSubjects> getSubjectListUseCaseProvider, Provider<GetSubjectDetail> getSubjectAnswerUseCaseProvider, Provider<SendFaqEmail> sendEmailUseCaseProvider, Provider<GetChatMetrics> sendFaqMetricUseCaseProvider, Provider<GetClassifications> classificationListUseCaseProvider) {
        return new FaqViewModelFactory(getSubjectListUseCaseProvider, getSubjectAnswerUseCaseProvider, sendEmailUseCaseProvider, sendFaqMetricUseCaseProvider, classificationListUseCaseProvider);
    }

    @Override
    public FaqViewModel get() {
        // The arguments follow FaqViewModel's constructor order: subject list, subject detail,
        // send email, chat metric, then classifications. Each has its own type, so a mismatch
        // fails to compile.
        return new FaqViewModel(this.getSubjectListUseCaseProvider.get(), this.getSubjectAnswerUseCaseProvider.get(), this.sendEmailUseCaseProvider.get(), this.sendFaqMetricUseCaseProvider.get(), this.classificationListUseCaseProvider.get());
    }

    public FaqViewModelFactory(Provider<GetClassificationSubjects> getSubjectListUseCaseProvider, Provider<GetSubjectDetail> getSubjectAnswerUseCaseProvider, Provider<SendFaqEmail> sendEmailUseCaseProvider, Provider<GetChatMetrics> sendFaqMetricUseCaseProvider, Provider<GetClassifications> classificationListUseCaseProvider) {
        this.getSubjectListUseCaseProvider = getSubjectListUseCaseProvider;
        this.getSubjectAnswerUseCaseProvider = getSubjectAnswerUseCaseProvider;
        this.sendEmailUseCaseProvider = sendEmailUseCaseProvider;
        this.sendFaqMetricUseCaseProvider = sendFaqMetricUseCaseProvider;
        this.classificationListUseCaseProvider = classificationListUseCaseProvider;
    }
}
