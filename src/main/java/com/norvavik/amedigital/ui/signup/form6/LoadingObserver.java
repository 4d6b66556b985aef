/*
 * Shows or hides the loading overlay of the document screen as the view model's loading flag
 * changes. True makes containerLoading visible and hides the soft keyboard; false or null sets the
 * overlay GONE.
 */
package com.norvavik.amedigital.ui.signup.form6;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class LoadingObserver<T> implements Observer<Boolean> {
    final SignUpFormDocumentActivity activity;

    @Override
    public final void onChanged(Boolean bool) {
        // areEqual against a boxed true treats a null value like false, so a null emission hides
        // the overlay instead of failing on unboxing.
        if (Intrinsics.areEqual(bool, true)) {
            LinearLayout linearLayout = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerLoading);
            Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "containerLoading");
            linearLayout.setVisibility(0);
            KeyboardUtils.INSTANCE.hideKeyboard(this.activity);
            return;
        }
        LinearLayout linearLayout2 = (LinearLayout) this.activity.findCachedViewById(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout2, "containerLoading");
        linearLayout2.setVisibility(8);
    }

    LoadingObserver(SignUpFormDocumentActivity signUpFormDocumentActivity) {
        this.activity = signUpFormDocumentActivity;
    }
}
