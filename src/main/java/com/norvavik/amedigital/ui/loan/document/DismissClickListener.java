package com.norvavik.amedigital.ui.loan.document;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final PersonalDataFragment fragment;

    @Override
    public final void onClick(View view) {
        // Only calls requireActivity().onBackPressed() on the fragment. The clicked view is ignored.
        this.fragment.requireActivity().onBackPressed();
    }

    DismissClickListener(PersonalDataFragment personalDataFragment) {
        this.fragment = personalDataFragment;
    }
}
