/*
 * Shows the new-message badge when the has-messages state is true and hides it otherwise.
 */
package com.norvavik.amedigital.ui.contact;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class ContactMessageBadgeObserver<T> implements Observer<Boolean> {
    final ContactActivity activity;

    @Override
    public final void onChanged(Boolean it) {
    TextView badgeView = (TextView)this.activity.findViewById(ResourceIds.icHasMessage);
    Intrinsics.checkExpressionValueIsNotNull(badgeView, "icHasMessage");
    // Null and false both hide the badge; only an explicit true shows it (0 is View.VISIBLE, 8 is
    // View.GONE).
    boolean hasMessage = Intrinsics.areEqual(it, true);
    int visibility = hasMessage ? 0 : 8;
    badgeView.setVisibility(visibility);
    }
    ContactMessageBadgeObserver(ContactActivity activity) {
        this.activity = activity;
    }
}
