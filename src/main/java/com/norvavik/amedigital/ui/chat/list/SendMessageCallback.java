package com.norvavik.amedigital.ui.chat.list;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.util.ErrorMapper;

/**
 * Handles a text message send. On success the list is rebuilt from the server rather than appended
 * locally.
 */
public final class SendMessageCallback extends ResultObserver<l.T> {
    final ChatViewModel viewModel;

    SendMessageCallback(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public void onFailure(Throwable error) {
        // Loading is reset only on failure. On success loadMessages sets it again and
        // ChatResponseCallback resets it.
        this.viewModel.getLoadingLiveData().b(Boolean.valueOf(false));
        Throwable ameException = ErrorMapper.instance.toAmeException(error);
        this.viewModel.getSendMessageStatusLiveData().b(new ResponseStatus(false, ameException.getLocalizedMessage()));
    }

    @Override
    public void onSuccess(l.T responseBody) {
        this.viewModel.getSendMessageStatusLiveData().b(new ResponseStatus(true, ""));
        // This is a full reload: loadMessages first clears the current items.
        this.viewModel.loadMessages();
    }
}
