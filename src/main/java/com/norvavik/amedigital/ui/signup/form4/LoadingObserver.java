/*
 * Shows or hides the containerLoading view from the view model's loading LiveData. The soft
 * keyboard is hidden only when loading starts.
 */
package com.norvavik.amedigital.ui.signup.form4;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.ViewExtensionsKt;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class LoadingObserver<T> implements Observer<Boolean> {
    final SignUpForm4Activity activity;

    LoadingObserver(SignUpForm4Activity signUpForm4Activity) {
        this.activity = signUpForm4Activity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        // areEqual accepts null, so both null and false take the dismiss path below.
        if (Intrinsics.areEqual(bool, Boolean.valueOf(true))) {
            // Only the show path touches the keyboard; dismissing the overlay leaves the keyboard
            // state as it is.
            KeyboardUtils.INSTANCE.hideKeyboard(this.activity);
            LinearLayout linearLayout = (LinearLayout) this.activity.findViewById(ResourceIds.containerLoading);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerLoading");
            ViewExtensionsKt.showView(linearLayout);
            return;
        }
        LinearLayout linearLayout = (LinearLayout) this.activity.findViewById(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerLoading");
        ViewExtensionsKt.dismissView(linearLayout);
    }
}
