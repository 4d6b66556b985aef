/*
 * Search-button handler that drops focus from the search field and submits the field's current
 * text to the activity's document handler.
 */
package com.norvavik.amedigital.ui.mycontacts.select;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.EditTextExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

final class SearchClickListener implements View.OnClickListener {
    final SelectContactActivity activity;

    SearchClickListener(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((EditText) this.activity._$_findCachedViewById(ResourceIds.etValueSearch)).clearFocus();
        // Unlike the keyboard search path in SearchEditorActionListener, this path clears focus
        // before it submits, although both submit the same field value.
        SelectContactActivity selectContactActivity = this.activity;
        EditText editText = (EditText) selectContactActivity._$_findCachedViewById(ResourceIds.etValueSearch);
        Intrinsics.checkExpressionValueIsNotNull(editText, "etValueSearch");
        SelectContactActivity.onDocumentEntered(selectContactActivity, EditTextExtensionsKt.getValue(editText));
    }
}
