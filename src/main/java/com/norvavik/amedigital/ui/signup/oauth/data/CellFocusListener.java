/*
 * Shows a phone-mask hint in the fragment's cell field while it has focus, and clears the hint
 * when focus leaves.
 */
package com.norvavik.amedigital.ui.signup.oauth.data;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class CellFocusListener implements View.OnFocusChangeListener {
    CellFocusListener(PhoneFormFragment screen) {
        this.screen = screen;
    }

    final PhoneFormFragment screen;

    @Override
    public final void onFocusChange(View view, boolean has) {
        if (has) {
            // The field is looked up from the fragment's root view on each focus change;
            // requireView throws IllegalStateException if the fragment has no view at that moment.
            EditText cellText = (EditText)screen.requireView().findViewById(ResourceIds.etCell);
            Intrinsics.checkExpressionValueIsNotNull(cellText, "etCell");
            cellText.setHint("(XX)XXXXX-XXXX");
        } else {
            EditText cellText = (EditText)screen.requireView().findViewById(ResourceIds.etCell);
            Intrinsics.checkExpressionValueIsNotNull(cellText, "etCell");
            cellText.setHint("");
        }

    }
}
