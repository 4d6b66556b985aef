/*
 * Shows or hides the activity's loading container from a Boolean. Only an exact true hides the
 * keyboard and shows the container; false or null hides it.
 */
package com.norvavik.amedigital.ui.signup.form1;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class LoadingObserver<T> implements Observer<Boolean> {
    final SignUpForm1Activity activity;

    LoadingObserver(SignUpForm1Activity signUpForm1Activity) {
        this.activity = signUpForm1Activity;
    }

    @Override
    public final void onChanged(Boolean value) {
        // areEqual compares without unboxing, so a null emission falls to the hide branch instead
        // of throwing.
        if (Intrinsics.areEqual(value, (Object) Boolean.valueOf(true))) {
            KeyboardUtils.INSTANCE.hideKeyboard(this.activity);
            LinearLayout layout = (LinearLayout) this.activity.findViewById(ResourceIds.containerLoading);
            // 0 is View.VISIBLE.
            layout.setVisibility(0);
            return;
        }
        LinearLayout layout = (LinearLayout) this.activity.findViewById(ResourceIds.containerLoading);
        // 8 is View.GONE, so the container also takes no layout space.
        layout.setVisibility(8);
    }
}
