/*
 * Set on the attachment image after a failed load. A tap reloads using the holder, the row view
 * and the item kept in the failing callback.
 */
package com.norvavik.amedigital.ui.chat.list.holder;

import android.view.View;

final class InputRetryClickListener implements View.OnClickListener {
    final InputImageLoadCallback callback;

    @Override
    public final void onClick(View view) {
        InputImageViewHolder.loadImageFor(
                this.callback.holder,
                this.callback.view,
                this.callback.chatObject
        );
    }

    InputRetryClickListener(InputImageLoadCallback inputImageLoadCallback) {
        this.callback = inputImageLoadCallback;
    }
}
