/*
 * Feeds the result of a badge request into the view model's chat-enabled flag. A failure forces
 * the flag to false, and a success takes the flag from the response.
 */
package com.norvavik.amedigital.ui.main;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.chat.BadgeResponse;

public final class BadgeCallback extends ResultObserver<BadgeResponse> {
    final MainViewModel viewModel;

    @Override
    public void onFailure(Throwable exception) {
        viewModel.getChatEnabled().setValue(false);
    }

    @Override
    public void onSuccess(BadgeResponse badgeResponse) {
        Boolean hasMessages;
        if(badgeResponse != null) {
            hasMessages = badgeResponse.getHasMessages();
        } else {
            // A missing response leaves the flag null rather than false.
            hasMessages = null;
        }

        viewModel.getChatEnabled().setValue(hasMessages);
    }

    BadgeCallback(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
