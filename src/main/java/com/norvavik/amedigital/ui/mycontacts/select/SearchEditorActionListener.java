/*
 * Editor-action handler for the search field that submits the field's text on the keyboard search
 * action and consumes only that action.
 */
package com.norvavik.amedigital.ui.mycontacts.select;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.EditTextExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SelectContactActivity activity;

    SearchEditorActionListener(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 3 is the IME "search" action
        if (actionId != 3) {
            // Returning false leaves any other action to its default handling.
            return false;
        }
        SelectContactActivity selectContactActivity = this.activity;
        EditText editText = (EditText) selectContactActivity._$_findCachedViewById(ResourceIds.etValueSearch);
        Intrinsics.checkExpressionValueIsNotNull(editText, "etValueSearch");
        SelectContactActivity.onDocumentEntered(selectContactActivity, EditTextExtensionsKt.getValue(editText));
        // Returning true marks the action as consumed; focus is not cleared on this path.
        return true;
    }
}
