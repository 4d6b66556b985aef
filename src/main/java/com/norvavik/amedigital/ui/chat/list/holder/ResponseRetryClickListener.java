/*
 * Set on the response attachment view after a failed load. Each tap calls loadImage again with the
 * holder, row view and item stored in that callback.
 */
package com.norvavik.amedigital.ui.chat.list.holder;

import android.view.View;

final class ResponseRetryClickListener implements View.OnClickListener {
    final ResponseImageLoadCallback callback;

    @Override
    public final void onClick(View view) {
        ResponseImageViewHolder.loadImageFor(
                this.callback.holder,
                this.callback.view,
                this.callback.chatObject
        );
    }

    ResponseRetryClickListener(ResponseImageLoadCallback responseImageLoadCallback) {
        this.callback = responseImageLoadCallback;
    }
}
