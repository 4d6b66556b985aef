/*
 * Holds the FAQ screens' state as five LiveData streams and starts each request through one of
 * five use cases. Each load or send method first sets its LiveData to loading. It then runs the
 * use case with a callback object, which later writes success, network error or error to that same
 * LiveData. Screens observe these streams, and onCleared calls dispose on every use case when the
 * view model is discarded.
 */
package com.norvavik.amedigital.ui.faq.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.domain.faq.GetChatMetrics;
import com.norvavik.amedigital.domain.faq.GetClassificationSubjects;
import com.norvavik.amedigital.domain.faq.GetClassifications;
import com.norvavik.amedigital.domain.faq.GetSubjectDetail;
import com.norvavik.amedigital.domain.faq.SendFaqEmail;
import com.norvavik.amedigital.model.ChatMetric;
import com.norvavik.amedigital.model.ChatMetricResponse;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.model.faq.Classification;
import com.norvavik.amedigital.model.faq.ClassificationSubject;
import com.norvavik.amedigital.model.faq.FaqSendEmail;
import com.norvavik.amedigital.model.faq.FaqUser;
import com.norvavik.amedigital.model.faq.SubjectDetail;
import com.norvavik.amedigital.model.faq.Ticket;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FaqViewModel extends ViewModel {
    private final GetClassifications classificationListUseCase;
    private final GetClassificationSubjects getSubjectListUseCase;
    private final GetSubjectDetail getSubjectAnswerUseCase;
    private final SendFaqEmail sendEmailUseCase;
    private final GetChatMetrics sendFaqMetricUseCase;
    /**
     * Each stream carries a Resource holding a status and data; the getters return the mutable
     * objects so the callbacks in this package can write to them.
     */
    private MutableLiveData<Resource<List<Classification>>> classificationsLiveData = new MutableLiveData();
    private MutableLiveData<Resource<ChatMetricResponse>> chatMetricLiveData = new MutableLiveData();
    private MutableLiveData<Resource<FaqSendEmail>> sendEmailLiveData = new MutableLiveData();
    private MutableLiveData<Resource<SubjectDetail>> subjectDetailLiveData = new MutableLiveData();
    private MutableLiveData<Resource<List<ClassificationSubject>>> subjectsLiveData = new MutableLiveData();

    @Override
    protected void onCleared() {
        super.onCleared();
        this.classificationListUseCase.dispose();
        this.getSubjectAnswerUseCase.dispose();
        this.getSubjectListUseCase.dispose();
        this.sendEmailUseCase.dispose();
        this.sendFaqMetricUseCase.dispose();
    }

    public final MutableLiveData<Resource<ChatMetricResponse>> getChatMetricLiveData() {
        return this.chatMetricLiveData;
    }

    public final MutableLiveData<Resource<List<Classification>>> getClassificationsLiveData() {
        return this.classificationsLiveData;
    }

    public final MutableLiveData<Resource<FaqSendEmail>> getSendEmailLiveData() {
        return this.sendEmailLiveData;
    }

    public final MutableLiveData<Resource<SubjectDetail>> getSubjectDetailLiveData() {
        return this.subjectDetailLiveData;
    }

    public final MutableLiveData<Resource<List<ClassificationSubject>>> getSubjectsLiveData() {
        return this.subjectsLiveData;
    }

    public final void loadClassifications(boolean hasLogin) {
        // The origin code sent with the request depends only on login: hasLogin true gives 3 and
        // false gives 2. The subject and email requests use the same rule.
        int origin = hasLogin ? 3 : 2;
        // Loading is published before execute, so observers see it even if the callback answers at
        // once.
        this.classificationsLiveData.setValue(Resource.factory.loading());
        this.classificationListUseCase.execute(new ClassificationListCallback(this), GetClassifications.Params.Companion.create(origin));
    }

    /**
     * The parameter order differs from the field order; FaqViewModelFactory.get passes its
     * providers in this parameter order, so the two must change together.
     */
    public FaqViewModel(GetClassificationSubjects getSubjectListUseCase, GetSubjectDetail getSubjectAnswerUseCase, SendFaqEmail sendEmailFaqUseCase, GetChatMetrics sendFaqMetricUseCase, GetClassifications getClassificationListUseCase) {
        Intrinsics.checkParameterIsNotNull(getSubjectListUseCase, "getSubjectListUseCase");
        Intrinsics.checkParameterIsNotNull(getSubjectAnswerUseCase, "getSubjectAnswerUseCase");
        Intrinsics.checkParameterIsNotNull(sendEmailFaqUseCase, "sendEmailFaqUseCase");
        Intrinsics.checkParameterIsNotNull(sendFaqMetricUseCase, "sendFaqMetricUseCase");
        Intrinsics.checkParameterIsNotNull(getClassificationListUseCase, "getClassificationListUseCase");
        this.getSubjectListUseCase = getSubjectListUseCase;
        this.getSubjectAnswerUseCase = getSubjectAnswerUseCase;
        this.sendEmailUseCase = sendEmailFaqUseCase;
        this.sendFaqMetricUseCase = sendFaqMetricUseCase;
        this.classificationListUseCase = getClassificationListUseCase;
    }

    /**
     * Loads the subjects of one classification; the id goes into the request params together with
     * the origin code.
     */
    public final void loadSubjects(String classificationId, boolean hasLogin) {
        Intrinsics.checkParameterIsNotNull(classificationId, "id");
        int origin = hasLogin ? 3 : 2;
        this.subjectsLiveData.setValue(Resource.factory.loading());
        this.getSubjectListUseCase.execute(new SubjectListCallback(this), GetClassificationSubjects.Params.Companion.create(classificationId, origin));
    }

    /**
     * Unlike the other requests, the subject detail request carries no origin code.
     */
    public final void loadSubjectDetail(String subjectId) {
        Intrinsics.checkParameterIsNotNull(subjectId, "id");
        this.subjectDetailLiveData.setValue(Resource.factory.loading());
        this.getSubjectAnswerUseCase.execute(new SubjectDetailCallback(this), GetSubjectDetail.Params.Companion.create(subjectId));
    }

    /**
     * Builds the outgoing email from the logged-in user's data and the form text, then sends it.
     */
    public final void sendEmail(User userLogged, String subject, String comment, boolean hasLogin) {
        Intrinsics.checkParameterIsNotNull(userLogged, "userLogged");
        Intrinsics.checkParameterIsNotNull(subject, "subject");
        Intrinsics.checkParameterIsNotNull(comment, "comment");
        int origin = hasLogin ? 3 : 2;
        // Because of String.valueOf, a null document number becomes the text "null" instead of
        // throwing.
        String documentNumber = String.valueOf(userLogged.getDocumentNumber());
        String name = userLogged.getName();
        // A null name or email throws a NullPointerException before anything is published, so the
        // LiveData keeps its previous state.
        if (name == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String email = userLogged.getEmail();
        if (email == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        FaqSendEmail sendEmail = new FaqSendEmail(new FaqUser(documentNumber, name, email), new Ticket(subject, comment));
        this.sendEmailLiveData.setValue(Resource.factory.loading());
        // The same FaqSendEmail goes to the callback, which republishes it as the success data
        // because the send reports completion without a result.
        this.sendEmailUseCase.execute(new SendEmailCallback(this, sendEmail), SendFaqEmail.Params.Companion.create(sendEmail, origin));
    }

    public final void sendChatMetric(ChatMetric chatMetric) {
        Intrinsics.checkParameterIsNotNull(chatMetric, "chatMetric");
        // Metric sending follows the same loading-then-callback pattern, and its results land in
        // chatMetricLiveData.
        this.chatMetricLiveData.setValue(Resource.factory.loading());
        this.sendFaqMetricUseCase.execute(new ChatMetricCallback(this), GetChatMetrics.Params.Companion.create(chatMetric));
    }
}
