/*
 * Observer that mirrors a boolean LiveData onto the loading container: true shows the container,
 * while false or null hides it.
 */
package com.norvavik.amedigital.ui.mycontacts.select;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class LoadingVisibilityObserver implements Observer<Boolean> {
    final SelectContactActivity activity;

    LoadingVisibilityObserver(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean it) {
        // areEqual treats null as not true, so a null emission hides the container instead of
        // failing on unboxing.
        if (Intrinsics.areEqual(it, (Object) true)) {
            LinearLayout linearLayout = (LinearLayout) this.activity._$_findCachedViewById(ResourceIds.containerLoading);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerLoading");
            // 0 is View.VISIBLE.
            linearLayout.setVisibility(0);
            return;
        }
        LinearLayout linearLayout2 = (LinearLayout) this.activity._$_findCachedViewById(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "containerLoading");
        // 8 is View.GONE, so the hidden container also takes no layout space.
        linearLayout2.setVisibility(8);
    }
}
