/*
 * Switches the description field between editing and idle states as focus changes. Gaining focus
 * puts the input hint in place and opens the keyboard; losing it blanks the hint and hides the
 * keyboard. The field is looked up again through the fragment for each step.
 */
package com.norvavik.amedigital.ui.helpie.schedule;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardVisibilityListener;

import kotlin.jvm.internal.Intrinsics;

final class DescFocusListener implements View.OnFocusChangeListener {

    DescFocusListener(HelpieSkillFormFragment helpieSkillFormFragment) {
        this.fragment = helpieSkillFormFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The hint is set only while the field has focus, so an unfocused field does not keep the
        // input hint.
        if (hasFocus) {
            EditText editText = (EditText) fragment.getViewById(ResourceIds.etHelpieDesc);
            Intrinsics.checkExpressionValueIsNotNull(editText, "etHelpieDesc");
            editText.setHint(this.fragment.getString(R.string.helpie_skill_form_desc_input_hint));
            KeyboardVisibilityListener.Companion companion = KeyboardVisibilityListener.Companion;
            EditText editText2 = (EditText) fragment.getViewById(ResourceIds.etHelpieDesc);
            Intrinsics.checkExpressionValueIsNotNull(editText2, "etHelpieDesc");
            Context context = editText2.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "etHelpieDesc.context");
            // showKeyboard takes the field's context, while hideKeyboard on the other branch takes
            // the field itself.
            companion.showKeyboard(context);
            // Returning here keeps the focus-lost steps from undoing the hint and keyboard just
            // set.
            return;
        }
        EditText editText3 = (EditText) fragment.getViewById(ResourceIds.etHelpieDesc);
        Intrinsics.checkExpressionValueIsNotNull(editText3, "etHelpieDesc");
        editText3.setHint(("" + ""));
        KeyboardVisibilityListener.Companion companion2 = KeyboardVisibilityListener.Companion;
        EditText editText4 = (EditText) fragment.getViewById(ResourceIds.etHelpieDesc);
        Intrinsics.checkExpressionValueIsNotNull(editText4, "etHelpieDesc");
        companion2.hideKeyboard(editText4);
    }

    private final HelpieSkillFormFragment fragment;
}
