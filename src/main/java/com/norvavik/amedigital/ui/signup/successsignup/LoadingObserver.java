/*
 * Shows the loading container when the observed value is true and hides the keyboard just before.
 * For any other value, the container is dismissed.
 */
package com.norvavik.amedigital.ui.signup.successsignup;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.ViewExtensionsKt;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class LoadingObserver implements Observer<Boolean> {
    @Override
    public final void onChanged(Boolean loading) {
        // areEqual accepts null, so a null value takes the else branch and hides the container,
        // exactly as false does.
        if (Intrinsics.areEqual(loading, Boolean.valueOf(true))) {
            KeyboardUtils.INSTANCE.hideKeyboard(this.activity);
            LinearLayout containerLoading = (LinearLayout)this.activity.findViewById(ResourceIds.containerLoading);
            ViewExtensionsKt.showView(containerLoading);
        } else {
            LinearLayout containerLoading = (LinearLayout)this.activity.findViewById(ResourceIds.containerLoading);
            ViewExtensionsKt.dismissView(containerLoading);
        }
    }

    LoadingObserver(SuccessSignUpActivity activity) {
        super();
        this.activity = activity;
    }

    final SuccessSignUpActivity activity;
}
