/*
 * Shows or hides the form's loading container to follow the ViewModel's loading flag.
 */
package com.norvavik.amedigital.ui.myaccount.address.form;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

final class LoadingVisibilityObserver<T> implements Observer<Boolean> {
    final FormAddressActivity activity;

    @Override
    public final void onChanged(Boolean bool) {
        // areEqual accepts a null value, so only an exact true shows the container; null or false
        // hides it.
        if (Intrinsics.areEqual((Object) bool, (Object) Boolean.valueOf(true))) {
            LinearLayout containerLoading = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerLoading);
            // 0 is View.VISIBLE.
            containerLoading.setVisibility(0);
        } else {
            LinearLayout containerLoading = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerLoading);
            // 8 is View.GONE, which also frees the container's layout space.
            containerLoading.setVisibility(8);
        }
    }

    LoadingVisibilityObserver(FormAddressActivity formAddressActivity) {
        this.activity = formAddressActivity;
    }
}
