/*
 * Publishes the outcome of the subject list request from FaqViewModel.loadSubjects on the subjects
 * LiveData. It extends ResultObserver without a type argument, so onSuccess takes an Object and
 * casts it to a list of subjects before passing it on. A value that is not a List makes that cast
 * throw a ClassCastException.
 */
package com.norvavik.amedigital.ui.faq.viewmodel;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.faq.ClassificationSubject;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class SubjectListCallback extends ResultObserver {
    final FaqViewModel viewModel;

    public void onSubjectsLoaded(List<ClassificationSubject> list) {
        viewModel.getSubjectsLiveData().setValue(Resource.factory.success(list));
    }

    @Override
    public void onNetworkFailure() {
        viewModel.getSubjectsLiveData().setValue(Resource.factory.netError());
    }

    @Override
    public void onFailure(Throwable e) {
        viewModel.getSubjectsLiveData().setValue(Resource.factory.error(e));
    }

    SubjectListCallback(FaqViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public void onSuccess(Object obj) {
        onSubjectsLoaded((List<ClassificationSubject>) (List) obj);
    }
}
