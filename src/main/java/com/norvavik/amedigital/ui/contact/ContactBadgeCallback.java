/*
 * Writes the result of the unread-badge query into the view model's has-messages state.
 */
package com.norvavik.amedigital.ui.contact;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.chat.BadgeResponse;

public final class ContactBadgeCallback extends ResultObserver<BadgeResponse> {
    final ContactViewModel viewModel;

    @Override
    public void onSuccess(BadgeResponse t) {
        // A null response stores null, which the badge observer treats the same as no messages.
        this.viewModel.getHasMessages().setValue(t != null ? Boolean.valueOf(t.getHasMessages()) : null);
    }

    @Override
    public void onFailure(Throwable throwable) {
        // A failure counts as no messages.
        this.viewModel.getHasMessages().setValue(false);
    }

    ContactBadgeCallback(ContactViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
