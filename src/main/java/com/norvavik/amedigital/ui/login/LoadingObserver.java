/*
 * Shows or hides the loading overlay on LoginActivity from a Boolean LiveData. A true value makes
 * containerLoading visible and hides the soft keyboard, while false or null hides the overlay
 * again.
 */
package com.norvavik.amedigital.ui.login;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class LoadingObserver<T> implements Observer<Boolean> {

    final LoginActivity activity;

    LoadingObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }


    @Override
    public final void onChanged(Boolean bool) {
        if (Intrinsics.areEqual(bool, (Object) true)) {
            LinearLayout containerLoading = (LinearLayout) this.activity.findViewCached(ResourceIds.containerLoading);
            Intrinsics.checkExpressionValueIsNotNull(containerLoading, "containerLoading");
            containerLoading.setVisibility(View.VISIBLE);
            // The keyboard is dismissed only when loading starts; nothing reopens it when loading
            // ends.
            KeyboardUtils.INSTANCE.hideKeyboard(this.activity);
            return;
        }

        LinearLayout containerLoading2 = (LinearLayout) this.activity.findViewCached(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(containerLoading2, "containerLoading");
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        containerLoading2.setVisibility(View.GONE);
    }
}
