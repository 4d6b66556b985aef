/*
 * Picasso callback for the detail image that settles the loading UI once the load ends. Either way
 * the progress spinner is removed; the placeholder is shown on failure and hidden on success.
 */
package com.norvavik.amedigital.ui.notifications.detail;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.norvavik.amedigital.ResourceIds;
import com.squareup.picasso.Callback;

public final class ImageLoadCallback
        implements Callback {
    final NotificationDetailActivity activity;

    @Override
    public void onError(Exception paramException) {
        ImageView placeHolder = (ImageView) this.activity.findCachedView(ResourceIds.notificationImagePlaceHolder);
        // 0 is View.VISIBLE and 8 below is View.GONE, so on error the placeholder appears and the
        // spinner leaves the layout.
        placeHolder.setVisibility(0);
        ProgressBar progress = (ProgressBar) this.activity.findCachedView(ResourceIds.notificationImageProgress);
        progress.setVisibility(8);
    }

    @Override
    public void onSuccess() {
        ProgressBar progress = (ProgressBar) this.activity.findCachedView(ResourceIds.notificationImageProgress);
        progress.setVisibility(8);
        ImageView placeHolder = (ImageView) this.activity.findCachedView(ResourceIds.notificationImagePlaceHolder);
        // 4 is View.INVISIBLE: the placeholder is hidden but keeps its layout space.
        placeHolder.setVisibility(4);
    }

    ImageLoadCallback(NotificationDetailActivity paramNotificationDetailActivity) {
        this.activity = paramNotificationDetailActivity;
    }
}
