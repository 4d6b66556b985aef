/*
 * On click, hides the soft keyboard using the fragment's btUpdateBankAccount button as the anchor
 * view, then switches RegisterBankFormFragment into editing mode with enableEditing.
 */
package com.norvavik.amedigital.ui.bank;

import android.view.View;
import android.widget.Button;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardVisibilityListener;

final class UpdateButtonClickListener implements View.OnClickListener {
    final RegisterBankFormFragment fragment;

    @Override
    public final void onClick(View view) {
        KeyboardVisibilityListener.Companion companion = KeyboardVisibilityListener.Companion;
        Button button = (Button) this.fragment._$_findCachedViewById(ResourceIds.btUpdateBankAccount);
        // If the button is not in the fragment's view, this check throws before the keyboard is
        // hidden or editing is enabled.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) button, "btUpdateBankAccount");
        companion.hideKeyboard(button);
        this.fragment.enableEditing();
    }

    UpdateButtonClickListener(RegisterBankFormFragment registerBankFormFragment) {
        this.fragment = registerBankFormFragment;
    }
}
