/*
 * Result observer for the chat fetch. It clears the loading flag first on both paths. On success
 * it builds list items from the response and publishes the view model's message list; on failure
 * it publishes null, which observers read as an error.
 */
package com.norvavik.amedigital.ui.chat.list;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.chat.ChatResponse;

public final class ChatResponseCallback extends ResultObserver<ChatResponse> {
    final ChatViewModel viewModel;

    ChatResponseCallback(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Throwable error) {
        this.viewModel.getLoadingLiveData().setValue(Boolean.valueOf(false));
        this.viewModel.getMessagesLiveData().setValue(null);
    }

    @Override
    public void onSuccess(ChatResponse chatResponse) {
        this.viewModel.getLoadingLiveData().setValue(Boolean.valueOf(false));
        ChatViewModel chatViewModel = this.viewModel;
        // A null response throws a NullPointerException through throwNpe, so the throw null after
        // it is never reached.
        if (chatResponse != null) {
            ChatViewModel.applyResponse(chatViewModel, chatResponse);
            this.viewModel.getMessagesLiveData().setValue(this.viewModel.getMessages());
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }
}
