/*
 * Receives the result of the image load that InputImageViewHolder starts for one row, keeping the
 * holder, row view and item it was built with. Both outcomes hide the progress bar. On success the
 * reload icon is hidden and the normal click listeners are bound again. On failure the reload icon
 * is shown, and a tap on the attachment image then retries through InputRetryClickListener.
 */
package com.norvavik.amedigital.ui.chat.list.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.chat.list.item.ChatListItem;
import com.squareup.picasso.Callback;

public final class InputImageLoadCallback implements Callback {
    final ChatListItem chatObject;
    final InputImageViewHolder holder;
    final View view;

    @Override
    public void onSuccess() {
        ProgressBar progressBar = (ProgressBar) this.view.findViewById(ResourceIds.pbImageChat);
        progressBar.setVisibility(8);
        ImageView imageView = (ImageView) this.view.findViewById(ResourceIds.ivReloadImage);
        imageView.setVisibility(8);
        InputImageViewHolder.bindClickListenersFor(this.holder, this.view, this.chatObject);
    }

    InputImageLoadCallback(InputImageViewHolder inputImageViewHolder, View view, ChatListItem chatListItem) {
        this.holder = inputImageViewHolder;
        this.view = view;
        this.chatObject = chatListItem;
    }

    @Override
    public void onError(Exception e) {
        ProgressBar progressBar = (ProgressBar) this.view.findViewById(ResourceIds.pbImageChat);
        progressBar.setVisibility(8);
        ImageView imageView = (ImageView) this.view.findViewById(ResourceIds.ivReloadImage);
        // VISIBLE (0) leaves the reload icon showing until a later loadImage sets it back to GONE.
        imageView.setVisibility(0);
        ((ImageView) this.view.findViewById(ResourceIds.ivInputAttach)).setOnClickListener(new InputRetryClickListener(this));
    }
}
