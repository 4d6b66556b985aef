/*
 * Shows the loading container while the ViewModel's loading flag is true and hides it otherwise.
 */
package com.norvavik.amedigital.ui.cashin;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class LoadingVisibilityObserver<T> implements Observer<Boolean> {

    LoadingVisibilityObserver(CashInActivity activity) {
        this.activity = activity;
    }

    final CashInActivity activity;

    @Override
    public final void onChanged(Boolean isLoading) {
        LinearLayout loadingContainer;
        // areEqual accepts null, so a null value takes the hide branch just as false does.
        if (Intrinsics.areEqual(isLoading, Boolean.valueOf(true))) {
            loadingContainer = (LinearLayout) this.activity._$_findCachedViewById(ResourceIds.containerLoading);
            // 0 is View.VISIBLE.
            loadingContainer.setVisibility(0);
        } else {
            loadingContainer = (LinearLayout) this.activity._$_findCachedViewById(ResourceIds.containerLoading);
            // 8 is View.GONE, which takes the overlay out of the layout.
            loadingContainer.setVisibility(8);
        }
    }

}
