/*
 * Observer of a Boolean loading flag that shows the loading container while the flag is true and
 * hides it otherwise, also closing the soft keyboard when loading starts.
 */
package com.norvavik.amedigital.ui.pay.receivedetail;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class LoadingVisibilityObserver implements Observer<Boolean> {
    final ReceivePayResumeActivity activity;

    @Override
    public final void onChanged(Boolean it) {
        // Only Boolean.TRUE counts as loading; false and null both take this branch and set the
        // container to GONE (8), which also frees its layout space.
        if (!Intrinsics.areEqual((Object) it, (Object) true)) {
            LinearLayout linearLayout = (LinearLayout) this.activity._$_findCachedViewById(ResourceIds.containerLoading);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerLoading");
            linearLayout.setVisibility(8);
            return;
        }
        LinearLayout linearLayout2 = (LinearLayout) this.activity._$_findCachedViewById(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "containerLoading");
        linearLayout2.setVisibility(0);
        // The keyboard is hidden only on the show path, so it is not left open while the loading
        // container is visible.
        KeyboardUtils.INSTANCE.hideKeyboard(this.activity);
    }

    LoadingVisibilityObserver(ReceivePayResumeActivity activity) {
        this.activity = activity;
    }
}
