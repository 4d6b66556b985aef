/*
 * Click handler that moves focus to a given input layout and then goes back through the activity.
 */
package com.norvavik.amedigital.ui.loan.document;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

final class FocusFieldClickListener implements View.OnClickListener {
    final PersonalDataFragment fragment;
    /**
     * The layout is fixed at construction, so each field needs its own listener instance.
     */
    final TextInputLayout layout;

    @Override
    public final void onClick(View view) {
        // Focus goes to the given layout before requireActivity().onBackPressed() runs.
        this.layout.requestFocus();
        this.fragment.requireActivity().onBackPressed();
    }

    FocusFieldClickListener(PersonalDataFragment personalDataFragment, TextInputLayout textInputLayout) {
        this.fragment = personalDataFragment;
        this.layout = textInputLayout;
    }
}
