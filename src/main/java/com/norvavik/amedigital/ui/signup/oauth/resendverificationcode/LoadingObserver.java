/*
 * Mirrors the view model's loading flag onto the activity's loading container: the container is
 * shown for true and hidden otherwise.
 */
package com.norvavik.amedigital.ui.signup.oauth.resendverificationcode;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class LoadingObserver<T> implements Observer<Boolean> {
    LoadingObserver(SignUpOAuthResendVerificationCodeActivity activity) {
        this.activity = activity;
    }

    final SignUpOAuthResendVerificationCodeActivity activity;

    @Override
    public final void onChanged(Boolean it) {
        LinearLayout containerLoading;
        // areEqual treats a null Boolean as not true, so null also hides the container.
        if (Intrinsics.areEqual(it, true)) {
            containerLoading = (LinearLayout)this.activity.findViewById(ResourceIds.containerLoading);
            Intrinsics.checkExpressionValueIsNotNull(containerLoading, "containerLoading");
            // 0 is View.VISIBLE and the 8 below is View.GONE, so a hidden container keeps no
            // layout space.
            containerLoading.setVisibility(0);
        } else {
            containerLoading = (LinearLayout)this.activity.findViewById(ResourceIds.containerLoading);
            Intrinsics.checkExpressionValueIsNotNull(containerLoading, "containerLoading");
            containerLoading.setVisibility(8);
        }

    }
}
