package com.norvavik.amedigital.ui.loan.document;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final PersonalDataFragment fragment;

    @Override
    public final void onClick(View view) {
        // Only calls ra().a() on the fragment. The clicked view is ignored.
        this.fragment.requireActivity().a();
    }

    DismissClickListener(PersonalDataFragment personalDataFragment) {
        this.fragment = personalDataFragment;
    }
}
