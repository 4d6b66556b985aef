/*
 * Drives MainActivity's layout from changes in a user resource. A loading status shows the loading
 * state. A success fills the email-not-validated message with the user's email, reveals that panel
 * with a slide-up animation and then shows the menu. Any other status, or a null resource or
 * status, shows only the menu.
 */
package com.norvavik.amedigital.ui.main;

import android.app.Activity;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.model.User;

final class UserStateObserver<T> implements androidx.lifecycle.Observer<com.norvavik.amedigital.ui.utils.Resource<User>> {
    final MainActivity activity;

    @Override
    public final void onChanged(com.norvavik.amedigital.ui.utils.Resource<User> resource) {
        com.norvavik.amedigital.ui.utils.Resource.Status status;
        if (resource != null) {
            status = resource.getStatus();
        } else {
            status = null;
        }
        if (status != null) {
            switch(status) {
            case LOADING:
                this.activity.showLoadingState();
                return;
            case SUCCESS:
                // Each view is looked up through the activity's cached-view helper every time it
                // is used.
                TextView messageView = (TextView)this.activity._$_findCachedViewById(ResourceIds.tvMessageDialog);
                Activity context = this.activity;
                Object[] formatArgs = new Object[1];
                User user = resource.getData();
                // Null user data passes null as the format argument instead of failing.
                formatArgs[0] = user != null ? user.getEmail() : null;
                TextViewUtilsKt.setHtmlText(messageView, context.getString(R.string.email_not_validate, formatArgs));
                ScrollView container = (ScrollView)this.activity._$_findCachedViewById(ResourceIds.containerEmailNotValid);
                // 0 is View.VISIBLE; the panel must be visible before its animation starts.
                container.setVisibility(0);
                ((ScrollView)this.activity._$_findCachedViewById(ResourceIds.containerEmailNotValid)).startAnimation(this.activity.getSlideUpAnimation());
                this.activity.showMenuContainer();
                return;
            // Any other status leaves the email panel as it was.
            default:
                break;
            }
        }
        this.activity.showMenuContainer();
    }

    UserStateObserver(MainActivity activity) {
        this.activity = activity;
    }
}
