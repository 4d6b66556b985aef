/*
 * Result observer for sending a message with a file. On failure it clears loading and publishes a
 * failed status carrying the localized message of the error after ErrorMapper converts it. On
 * success it publishes a success status and reloads the conversation, leaving loading on until
 * that fetch returns.
 */
package com.norvavik.amedigital.ui.chat.list;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.util.ErrorMapper;

public final class SendAttachmentCallback extends ResultObserver<okhttp3.ResponseBody> {
    final ChatViewModel viewModel;

    SendAttachmentCallback(ChatViewModel chatViewModel) {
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
