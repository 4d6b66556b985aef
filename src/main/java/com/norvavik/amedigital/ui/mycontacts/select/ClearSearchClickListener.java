/*
 * Click handler that hides the soft keyboard for the search field and then drops the field's
 * focus; the field's text is left as it is.
 */
package com.norvavik.amedigital.ui.mycontacts.select;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardVisibilityListener;

import kotlin.jvm.internal.Intrinsics;

final class ClearSearchClickListener implements View.OnClickListener {
    final SelectContactActivity activity;

    ClearSearchClickListener(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        KeyboardVisibilityListener.Companion companion = KeyboardVisibilityListener.Companion;
        EditText editText = (EditText) this.activity._$_findCachedViewById(ResourceIds.etValueSearch);
        // The Kotlin intrinsic throws if the cached lookup returned null, meaning the view is not
        // in the current layout.
        Intrinsics.checkExpressionValueIsNotNull(editText, "etValueSearch");
        // The keyboard is hidden first, and then a second cached lookup of the same field clears
        // its focus.
        companion.hideKeyboard(editText);
        ((EditText) this.activity._$_findCachedViewById(ResourceIds.etValueSearch)).clearFocus();
    }
}
