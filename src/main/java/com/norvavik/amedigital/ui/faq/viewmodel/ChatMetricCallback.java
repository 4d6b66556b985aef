/*
 * Receives the outcome of the chat-metric request started by FaqViewModel.sendChatMetric. It
 * publishes that outcome on the view model's chat-metric LiveData as success, network error or
 * error, replacing the loading state set before the request.
 */
package com.norvavik.amedigital.ui.faq.viewmodel;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.ChatMetricResponse;
import com.norvavik.amedigital.ui.utils.Resource;

public final class ChatMetricCallback extends ResultObserver<ChatMetricResponse> {
    final FaqViewModel viewModel;

    @Override
    public void onNetworkFailure() {
        // MutableLiveData.setValue must run on the main thread, so these callbacks have to be
        // delivered there.
        viewModel.getChatMetricLiveData().setValue(Resource.factory.netError());
    }

    @Override
    public void onSuccess(ChatMetricResponse chatMetricResponse) {
        viewModel.getChatMetricLiveData().setValue(Resource.factory.success(chatMetricResponse));
    }

    @Override
    public void onFailure(Throwable e) {
        viewModel.getChatMetricLiveData().setValue(Resource.factory.error(e));
    }

    ChatMetricCallback(FaqViewModel viewModel2) {
        this.viewModel = viewModel2;
    }
}
