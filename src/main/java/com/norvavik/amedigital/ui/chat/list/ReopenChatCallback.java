/*
 * Result observer for a reopen request that holds both the view model and the original request. On
 * failure it clears loading and publishes a failed status with the mapped error's message. On
 * success it publishes a success status with an empty message, then reloads messages when the
 * request is a reopening, or sets the view model's reopened flag when it is not.
 */
package com.norvavik.amedigital.ui.chat.list;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.chat.ReopenRequest;
import com.norvavik.amedigital.util.ErrorMapper;

public final class ReopenChatCallback extends ResultObserver<okhttp3.ResponseBody> {
    final ChatViewModel viewModel;
    final ReopenRequest request;

    ReopenChatCallback(ChatViewModel chatViewModel, ReopenRequest reopenRequest) {
        this.viewModel = chatViewModel;
        this.request = reopenRequest;
    }

    @Override
    public void onFailure(Throwable error) {
        this.viewModel.getLoadingLiveData().setValue(Boolean.valueOf(false));
        Throwable ameException = ErrorMapper.instance.toAmeException(error);
        this.viewModel.getReopenStatusLiveData().setValue(new ResponseStatus(false, ameException.getLocalizedMessage()));
    }

    @Override
    public void onSuccess(okhttp3.ResponseBody responseBody) {
        this.viewModel.getReopenStatusLiveData().setValue(new ResponseStatus(true, ""));
        if (this.request.getReopening()) {
            this.viewModel.loadMessages();
        } else {
            ChatViewModel.onReopened(this.viewModel);
        }
    }
}
