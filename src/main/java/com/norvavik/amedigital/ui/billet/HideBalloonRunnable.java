/*
 * Runnable that hides the balloon text view on the scan activity by setting it GONE, which also
 * removes it from layout.
 */
package com.norvavik.amedigital.ui.billet;

import android.view.View;
import android.widget.TextView;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class HideBalloonRunnable implements Runnable {
    final ScanBilletActivity activity;

    @Override
    public final void run() {
        // The view comes from the activity's cached lookup; if it is missing, the null check
        // throws before visibility is touched.
        TextView tvBaloonBillerTextCopy = (TextView) activity._$_findCachedViewById(ResourceIds.tvBaloonBillerTextCopy);
        Intrinsics.checkExpressionValueIsNotNull(tvBaloonBillerTextCopy, "tvBaloonBillerTextCopy");
        tvBaloonBillerTextCopy.setVisibility(View.GONE);
    }

    HideBalloonRunnable(ScanBilletActivity activity) {
        this.activity = activity;
    }
}
