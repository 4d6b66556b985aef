/*
 * Publishes the outcome of the classification list request from FaqViewModel.loadClassifications
 * on the classifications LiveData. The base ResultObserver is used without a type argument, so
 * onSuccess gets a plain Object. It casts that Object to a list of classifications before passing
 * it to onClassificationsLoaded.
 */
package com.norvavik.amedigital.ui.faq.viewmodel;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.faq.Classification;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class ClassificationListCallback extends ResultObserver {
    final FaqViewModel viewModel;

    public void onClassificationsLoaded(List<Classification> list) {
        viewModel.getClassificationsLiveData().setValue(Resource.factory.success(list));
    }

    @Override
    public void onNetworkFailure() {
        viewModel.getClassificationsLiveData().setValue(Resource.factory.netError());
    }

    @Override
    public void onFailure(Throwable e) {
        viewModel.getClassificationsLiveData().setValue(Resource.factory.error(e));
    }

    ClassificationListCallback(FaqViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public void onSuccess(Object obj) {
        onClassificationsLoaded((List<Classification>) (List) obj);
    }
}
