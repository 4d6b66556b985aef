/*
 * Publishes the outcome of the subject detail request from FaqViewModel.loadSubjectDetail on the
 * subject-detail LiveData. The outcome is success with the loaded detail, network error or error,
 * and it replaces the loading state set before the request.
 */
package com.norvavik.amedigital.ui.faq.viewmodel;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.faq.SubjectDetail;
import com.norvavik.amedigital.ui.utils.Resource;

public final class SubjectDetailCallback extends ResultObserver<SubjectDetail> {
    final FaqViewModel viewModel;

    @Override
    public void onNetworkFailure() {
        viewModel.getSubjectDetailLiveData().setValue(Resource.factory.netError());
    }

    @Override
    public void onSuccess(SubjectDetail subjectDetail) {
        viewModel.getSubjectDetailLiveData().setValue(Resource.factory.success(subjectDetail));
    }

    @Override
    public void onFailure(Throwable e) {
        viewModel.getSubjectDetailLiveData().setValue(Resource.factory.error(e));
    }

    SubjectDetailCallback(FaqViewModel viewModel2) {
        this.viewModel = viewModel2;
    }
}
