/*
 * Picasso load callback for the image detail view that sets the reload icon, progress bar and
 * image tap behavior by outcome. On success, the reload icon and the spinner are both hidden, and
 * a tap on the image does nothing. On failure, the reload icon shows, the spinner hides, and taps
 * on the image go to an AttachmentClickListener built from this callback. The spinner is hidden on
 * both paths, so the load is treated as finished either way.
 */
package com.norvavik.amedigital.ui.chat.list;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.norvavik.amedigital.ResourceIds;
import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Callback;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadCallback implements Callback {
    final ChatListActivity activity;
    /**
     * Kept alongside the activity; the error path passes this whole callback object to its click
     * listener.
     */
    final String imageUrl;

    ImageLoadCallback(ChatListActivity chatListActivity, String str) {
        this.activity = chatListActivity;
        this.imageUrl = str;
    }

    @Override
    public void onSuccess() {
        ImageView imageView = (ImageView) this.activity.findViewById(ResourceIds.ivReloadImageDetail);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "ivReloadImageDetail");
        // 8 is View.GONE.
        imageView.setVisibility(8);
        ProgressBar progressBar = (ProgressBar) this.activity.findViewById(ResourceIds.pbImageDetail);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "pbImageDetail");
        progressBar.setVisibility(8);
        ((PhotoView) this.activity.findViewById(ResourceIds.ivImage)).setOnClickListener(NoOpClickListener.INSTANCE);
    }

    @Override
    public void onError(Exception exc) {
        ImageView imageView = (ImageView) this.activity.findViewById(ResourceIds.ivReloadImageDetail);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "ivReloadImageDetail");
        // 0 is View.VISIBLE, which exposes the reload icon only after a failed load.
        imageView.setVisibility(0);
        ProgressBar progressBar = (ProgressBar) this.activity.findViewById(ResourceIds.pbImageDetail);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "pbImageDetail");
        progressBar.setVisibility(8);
        ((PhotoView) this.activity.findViewById(ResourceIds.ivImage)).setOnClickListener(new AttachmentClickListener(this));
    }
}
