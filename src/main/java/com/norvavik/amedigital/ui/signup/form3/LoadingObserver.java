/*
 * Shows or hides the activity's loading container as the view model's loading flag changes, and
 * hides the keyboard when loading starts.
 */
package com.norvavik.amedigital.ui.signup.form3;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.ViewExtensionsKt;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class LoadingObserver<T> implements Observer<Boolean> {
    final SignUpForm3Activity activity;

    @Override
    public final void onChanged(Boolean isLoading) {
        // Only an exact true shows the container; false and null both fall through to hide it,
        // because areEqual compares without failing on null.
        if (Intrinsics.areEqual(isLoading, Boolean.valueOf(true))) {
            KeyboardUtils.INSTANCE.hideKeyboard(this.activity);
            LinearLayout loadingContainer = (LinearLayout) this.activity.getCachedView(ResourceIds.containerLoading);
            // This throws if the cached view lookup returned null, for example when the layout has
            // no loading container.
            Intrinsics.checkExpressionValueIsNotNull(loadingContainer, "containerLoading");
            ViewExtensionsKt.showView(loadingContainer);
            return;
        }
        LinearLayout loadingContainer = (LinearLayout) this.activity.getCachedView(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(loadingContainer, "containerLoading");
        ViewExtensionsKt.dismissView(loadingContainer);
    }

    LoadingObserver(SignUpForm3Activity signUpForm3Activity) {
        this.activity = signUpForm3Activity;
    }
}
