/*
 * Result observer for a plain send, handled the same way as the attachment callback. On failure
 * loading is cleared and a failed status holds the mapped error's localized message. On success a
 * status with an empty message is published and loadMessages refetches, and that fetch's callback
 * later clears loading.
 */
package com.norvavik.amedigital.ui.chat.list;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.util.ErrorMapper;

public final class SendMessageCallback extends ResultObserver<okhttp3.ResponseBody> {
    final ChatViewModel viewModel;

    SendMessageCallback(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public void onFailure(Throwable error) {
        this.viewModel.getLoadingLiveData().setValue(Boolean.valueOf(false));
        Throwable ameException = ErrorMapper.instance.toAmeException(error);
        this.viewModel.getSendMessageStatusLiveData().setValue(new ResponseStatus(false, ameException.getLocalizedMessage()));
    }

    @Override
    public void onSuccess(okhttp3.ResponseBody responseBody) {
        this.viewModel.getSendMessageStatusLiveData().setValue(new ResponseStatus(true, ""));
        this.viewModel.loadMessages();
    }
}
