package com.norvavik.amedigital.ui.helpie.schedule;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardVisibilityListener;

import i.f.b.j_2;

/**
 * While the description has focus, its hint and the keyboard are shown. When focus leaves, the
 * hint is replaced and the keyboard is hidden.
 */
final class DescFocusListener implements View.OnFocusChangeListener {

    DescFocusListener(HelpieSkillFormFragment helpieSkillFormFragment) {
        this.fragment = helpieSkillFormFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            EditText editText = (EditText) fragment.getViewById(ResourceIds.etHelpieDesc);
            j_2.a(editText, "etHelpieDesc");
            editText.setHint(this.fragment.b(R.string.helpie_skill_form_desc_input_hint));
            KeyboardVisibilityListener.Companion companion = KeyboardVisibilityListener.Companion;
            EditText editText2 = (EditText) fragment.getViewById(ResourceIds.etHelpieDesc);
            j_2.a(editText2, "etHelpieDesc");
            Context context = editText2.getContext();
            j_2.a(context, "etHelpieDesc.context");
            companion.showKeyboard(context);
            // The early return keeps the focus-lost branch from running on focus gain.
            return;
        }
        EditText editText3 = (EditText) fragment.getViewById(ResourceIds.etHelpieDesc);
        j_2.a(editText3, "etHelpieDesc");
        editText3.setHint(("" + ""));
        KeyboardVisibilityListener.Companion companion2 = KeyboardVisibilityListener.Companion;
        EditText editText4 = (EditText) fragment.getViewById(ResourceIds.etHelpieDesc);
        j_2.a(editText4, "etHelpieDesc");
        companion2.hideKeyboard(editText4);
    }

    private final HelpieSkillFormFragment fragment;
}
